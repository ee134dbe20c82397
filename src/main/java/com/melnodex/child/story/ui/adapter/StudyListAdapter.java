package com.melnodex.child.story.ui.adapter;

import android.content.Context;

import com.melnodex.child.story.data.MediaNode;

/**
 * Game and lesson rows of 宝宝学: an album row whose subtitle is the item's description.
 */
public class StudyListAdapter extends ItemAdapter {

    public StudyListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getSubtitle(MediaNode node) {
        if (node.description != null && node.description.length() > 0) {
            return node.description;
        }
        return super.getSubtitle(node);
    }
}
