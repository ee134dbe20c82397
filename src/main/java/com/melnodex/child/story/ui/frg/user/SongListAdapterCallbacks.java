/*
 * Connects the action menu to the album song list: a click on a row refreshes that row in the list
 * view, and item lookups read the adapter and cast to MediaNode.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;

class SongListAdapterCallbacks implements ActionMenu.ItemClickCallback {
    final UserAlbumSongFrg fragment;

    SongListAdapterCallbacks(UserAlbumSongFrg frg) {
        fragment = frg;
    }

    @Override
    public void onItemClick(int position) {
        fragment.listView.refreshItem(position);
    }

    @Override
    public MediaNode getItem(int position) {
        return (MediaNode) fragment.adapter.getItem(position);
    }
}
