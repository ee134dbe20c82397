/*
 * Links the action menu to the fragment's adapter: item lookup and post-click refresh use the same
 * position, so the adapter must exist before the menu is used.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;

class SwipeAdapterBinder implements ActionMenu.ItemClickCallback {
    final UserSongsFrgV2 fragment;

    SwipeAdapterBinder(UserSongsFrgV2 f) {
        fragment = f;
    }

    @Override
    public void onItemClick(int pos) {
        fragment.adapter.refreshItem(pos);
    }

    @Override
    public MediaNode getItem(int pos) {
        return fragment.adapter.getItem(pos);
    }
}
