/*
 * Receives an album picked in the add-album screen, copies its title and table id into the owner's
 * fragment, then asks that fragment to redraw its views.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.child.story.data.MediaNode;

class AddAlbumResultHandler implements UserAddAlbumFrg.OnAlbumPickedListener {
    final AlbumPickerCallback owner;

    AddAlbumResultHandler(AlbumPickerCallback callback) {
        owner = callback;
    }

    @Override
    public void onAlbumPicked(MediaNode album) {
        owner.fragment.albumTitle = album.title;
        owner.fragment.itemId = album.tableId;
        owner.fragment.updateViews();
    }
}
