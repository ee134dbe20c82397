/*
 * Lists the picture items of one category, whose MediaNode is supplied through newInstance and
 * also gives the title. Unlike PictureHomeFrg, it turns auto-loading off and keeps one adapter
 * across tryLoad calls.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.adapter.PictureListAdapter;

public class PictureBookListFrg extends PictureHomeFrg
{

    public static PictureBookListFrg newInstance(MediaNode node) {
        PictureBookListFrg frg = new PictureBookListFrg();
        frg.mediaNode = node;
        return frg;
    }

    @Override
    protected String getTitle() {
        // A null node shows a placeholder title instead of throwing.
        return mediaNode == null ? "未知分类" : mediaNode.title;
    }

    @Override
    protected BaseListAdapter2<MediaNode> tryLoad() {
        // Repeated tryLoad calls return the same adapter rather than a new one each time.
        if (listAdapter == null) {
            listAdapter = new PictureListAdapter(getHostActivity());
        }
        return listAdapter;
    }
    @Override
    protected boolean shouldAutoLoad() {
        return false;
    }
}
