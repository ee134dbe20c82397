/*
 * Matches album nodes whose tableId equals the deleted node's, so removeFiltered drops every such
 * entry from the albums list.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ItemFilter;
import com.melnodex.child.story.data.MediaNode;

class AlbumSongIdFilter implements ItemFilter<MediaNode> {
    final DeleteResultCallback parent;

    AlbumSongIdFilter(DeleteResultCallback async) {
        parent = async;
    }

    @Override
    public boolean accept(MediaNode item) {
        return item.tableId == parent.parent.song.tableId;
    }
}
