/*
 * Accepts list entries whose table id equals that of the song the delete click was for;
 * DeleteSongCallback uses it to remove those entries.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ItemFilter;
import com.melnodex.child.story.data.MediaNode;

class SongIdMatcher implements ItemFilter<MediaNode> {
    final DeleteSongCallback callback;

    SongIdMatcher(DeleteSongCallback cb) {
        callback = cb;
    }

    @Override
    public boolean accept(MediaNode node) {
        return node.tableId == callback.clickListener.song.tableId;
    }
}
