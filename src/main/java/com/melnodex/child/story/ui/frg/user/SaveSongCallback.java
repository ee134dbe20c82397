/*
 * Refreshes a song's favorite and downloaded flags through FavoriteManager, then passes the same
 * song back so the caller receives it with both states current.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;

class SaveSongCallback implements ResultCallback<MediaNode> {
    final UserAlbumSongFrg fragment;

    SaveSongCallback(UserAlbumSongFrg frg) {
        fragment = frg;
    }

    @Override
    public MediaNode onResult(MediaNode song, Object data) {
        FavoriteManager.getInstance().refreshFavoriteState(song);
        FavoriteManager.getInstance().refreshDownloadedState(song);
        return song;
    }
}
