/*
 * Refreshes an album's favorite and downloaded flags through FavoriteManager, then passes the same
 * album back so the caller receives it with both states current.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;

class SaveAlbumCallback implements ResultCallback<MediaNode> {
    final UserAlbumSelectFrg fragment;

    SaveAlbumCallback(UserAlbumSelectFrg frg) {
        fragment = frg;
    }

    @Override
    public MediaNode onResult(MediaNode album, Object data) {
        FavoriteManager.getInstance().refreshFavoriteState(album);
        FavoriteManager.getInstance().refreshDownloadedState(album);
        return album;
    }
}
