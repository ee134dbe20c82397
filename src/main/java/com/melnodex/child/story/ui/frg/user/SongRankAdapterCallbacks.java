/*
 * Connects the action menu to the song rank list: a click on a row refreshes that row in the list
 * view, and item lookups read the list adapter and cast to MediaNode.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;

class SongRankAdapterCallbacks implements ActionMenu.ItemClickCallback {
    final UserSongRankFrg fragment;

    SongRankAdapterCallbacks(UserSongRankFrg frg) {
        fragment = frg;
    }

    @Override
    public void onItemClick(int position) {
        fragment.listView.refreshItem(position);
    }

    @Override
    public MediaNode getItem(int position) {
        return (MediaNode) fragment.listAdapter.getItem(position);
    }
}
