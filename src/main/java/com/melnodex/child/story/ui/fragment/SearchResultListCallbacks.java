/*
 * Connects an ActionMenu to SearchResultFrg's main result list: lookups read from videoAdapter,
 * and a menu click redraws the row in resultListView.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.ActionMenu;

class SearchResultListCallbacks implements ActionMenu.ItemClickCallback {

    SearchResultFrg owner;

    SearchResultListCallbacks(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        // The header view count is passed as the offset because adapter positions do not include
        // header rows.
        owner.refreshItemView(owner.resultListView, owner.videoAdapter,
                owner.resultListView.getHeaderViewsCount(), position);
    }

    @Override
    public MediaNode getItem(int position) {
        return (MediaNode) owner.videoAdapter.getItem(position);
    }

}
