/*
 * Runs on each song parsed from a profile page: refreshes its favorite and downloaded flags, then
 * stores the profile's userName in md5 and userId in timestamp before returning the same node.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;

class SongOwnerFiller implements ResultCallback<MediaNode> {
    final UserSongsFrgV2 fragment;

    SongOwnerFiller(UserSongsFrgV2 f) {
        fragment = f;
    }

    @Override
    public MediaNode onResult(MediaNode song, Object extra) {
        FavoriteManager.getInstance().refreshFavoriteState(song);
        FavoriteManager.getInstance().refreshDownloadedState(song);
        song.md5 = fragment.userName;
        song.timestamp = fragment.userId;
        return song;
    }
}
