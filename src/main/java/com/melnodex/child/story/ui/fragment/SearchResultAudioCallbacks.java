/*
 * Connects an ActionMenu to SearchResultFrg's user grid: lookups read from userAdapter, and a menu
 * click redraws that grid row with no header offset.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;

class SearchResultAudioCallbacks implements ActionMenu.ItemClickCallback {

    SearchResultFrg owner;

    SearchResultAudioCallbacks(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        owner.refreshItemView(owner.userGridView, owner.userAdapter, 0, position);
    }

    @Override
    public MediaNode getItem(int position) {
        return (MediaNode) owner.userAdapter.getItem(position);
    }

}
