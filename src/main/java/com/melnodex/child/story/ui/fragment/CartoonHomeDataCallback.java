/*
 * Pushes the current cartoon recent-play list into the fragment's adapter each time RecentPlaylist
 * reports a change.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.RecentPlaylist;

class CartoonHomeDataCallback implements RecentPlaylist.Listener {

    final CartoonHomeFrg frag;

    CartoonHomeDataCallback(CartoonHomeFrg frg) {
        frag = frg;
    }

    @Override
    public void onChanged() {
        FilterableList<MediaNode> recentList = RecentPlaylist.Cartoon.getItems();

        // A missing list is replaced by an empty one, so the adapter is cleared rather than left
        // showing stale items.
        if (recentList == null)
            recentList = new FilterableList<MediaNode>();

        frag.adapter.setData(recentList, frag.listView);
    }
}
