/*
 * Filter that accepts a MediaNode only when its tableId equals that of the target node.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.base.callback.ItemFilter;

class MineTabItemPredicate implements ItemFilter<MediaNode> {
    final MineTabFrg fragment;
    final MediaNode target;

    MineTabItemPredicate(MineTabFrg frg, MediaNode mediaNode) {
        this.fragment = frg;
        this.target = mediaNode;
    }

    @Override
    public boolean accept(MediaNode item) {
        // With a target tableId of 5, only nodes whose tableId is 5 pass.
        return item.tableId == this.target.tableId;
    }
}
