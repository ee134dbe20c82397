/*
 * Reuses the album row and changes only the subtitle. A positive pageCount such as 20 shows
 * "共20页"; otherwise ItemAdapter.getSubtitle's rules apply.
 */
package com.melnodex.child.story.ui.adapter;

import android.content.Context;

import com.melnodex.child.story.data.MediaNode;

/**
 * Picture-book rows: an album row whose subtitle counts pages.
 */
public class PictureListAdapter extends ItemAdapter {

    public PictureListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getSubtitle(MediaNode node) {
        if (node.pageCount > 0) {
            return "共" + node.pageCount + "页";
        }
        return super.getSubtitle(node);
    }
}
