/*
 * Turns the result list's load-more gesture into a new search request for the current keyword.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.ui.widget.PullAndLoadListView;

class SearchResultRefreshListener implements PullAndLoadListView.OnLoadMoreListener {

    SearchResultFrg owner;

    SearchResultRefreshListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    /**
     * Requests the next page of search results.
     */
    @Override
    public void onLoadMore() {
        // The page counter is bumped first so requestSearch reads the new page value.
        owner.page += 1;
        owner.requestSearch(owner.keyword);
    }

}
