/*
 * Inserts an album reported by the add-album screen at index 0 of the selection fragment's list,
 * then hands the whole list back to the adapter so the new album shows first.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.child.story.data.MediaNode;

class AddAlbumResultListener implements UserAddAlbumFrg.OnAlbumPickedListener {
    final AddAlbumClickListener clickListener;

    AddAlbumResultListener(AddAlbumClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onAlbumPicked(MediaNode album) {
        clickListener.fragment.albums.add(0, album);
        clickListener.fragment.adapter.setData(clickListener.fragment.albums);
    }
}
