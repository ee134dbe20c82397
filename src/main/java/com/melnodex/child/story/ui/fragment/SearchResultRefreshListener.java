package com.melnodex.child.story.ui.fragment;

import com.melnodex.ui.widget.PullAndLoadListView;

class SearchResultRefreshListener implements PullAndLoadListView.OnRefreshListener {

    SearchResultFrg owner;

    SearchResultRefreshListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    /**
     * Requests the next page of search results.
     */
    @Override
    public void onRefresh() {
        // The keyword is reused, so paging stays on the same query.
        owner.page += 1;
        owner.requestSearch(owner.keyword);
    }

}
