/*
 * Lets ActionMenu read list items from the fragment's adapter by position, and redraws that row
 * after a menu item is clicked.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;

class VideoHomeListCallback implements ActionMenu.ItemClickCallback {

    final VideoHomeFrg frag;

    VideoHomeListCallback(VideoHomeFrg frg) {
        frag = frg;
    }

    @Override
    public void onItemClick(int position) {
        frag.listView.refreshItem(position);
    }

    @Override
    public MediaNode getItem(int position) {
        return frag.listAdapter.getItem(position);
    }
}
