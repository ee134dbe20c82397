package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.ui.action.AppExitHelper;

class SearchResultLoadMoreChecker implements AppExitHelper.DownloadListener {

    SearchResultFrg owner;

    SearchResultLoadMoreChecker(SearchResultFrg owner) {
        this.owner = owner;
    }

    /**
     * The answer to hasMoreItems is whatever setupContentView returns.
     */
    @Override
    public boolean hasMoreItems() {
        return owner.setupContentView();
    }

}
