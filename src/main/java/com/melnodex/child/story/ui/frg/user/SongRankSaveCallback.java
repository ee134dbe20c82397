/*
 * Refreshes a node's favorite and downloaded flags from FavoriteManager and returns that same
 * node, so it can serve as a per-item callback during parsing.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;

class SongRankSaveCallback implements ResultCallback<MediaNode> {
    final UserSongRankFrg fragment;

    SongRankSaveCallback(UserSongRankFrg f) {
        fragment = f;
    }

    @Override
    public MediaNode onResult(MediaNode result, Object extra) {
        FavoriteManager.getInstance().refreshFavoriteState(result);
        FavoriteManager.getInstance().refreshDownloadedState(result);
        return result;
    }
}
