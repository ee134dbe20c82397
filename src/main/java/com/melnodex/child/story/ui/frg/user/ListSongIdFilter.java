/*
 * Matches song nodes whose tableId equals the deleted node's, so removeFiltered drops every such
 * entry from the songs list.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ItemFilter;
import com.melnodex.child.story.data.MediaNode;

class ListSongIdFilter implements ItemFilter<MediaNode> {
    final DeleteResultCallback parent;

    ListSongIdFilter(DeleteResultCallback async) {
        parent = async;
    }

    @Override
    public boolean accept(MediaNode node) {
        return node.tableId == parent.parent.song.tableId;
    }
}
