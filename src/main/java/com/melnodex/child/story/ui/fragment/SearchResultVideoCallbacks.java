/*
 * Connects an ActionMenu to SearchResultFrg's story list: lookups read from storyAdapter, and a
 * menu click redraws that row in storyListView with no header offset.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;

class SearchResultVideoCallbacks implements ActionMenu.ItemClickCallback {

    SearchResultFrg owner;

    SearchResultVideoCallbacks(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        owner.refreshItemView(owner.storyListView, owner.storyAdapter, 0, position);
    }

    @Override
    public MediaNode getItem(int position) {
        return (MediaNode) owner.storyAdapter.getItem(position);
    }

}
