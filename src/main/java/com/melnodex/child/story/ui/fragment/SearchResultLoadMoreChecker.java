/*
 * Adapts SearchResultFrg to AppExitHelper's DownloadListener; the back-key handling lives in
 * setupContentView, and its boolean is passed back unchanged.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.ui.action.AppExitHelper;

class SearchResultLoadMoreChecker implements AppExitHelper.DownloadListener {

    SearchResultFrg owner;

    SearchResultLoadMoreChecker(SearchResultFrg owner) {
        this.owner = owner;
    }

    /**
     * The answer to onBackKey is whatever setupContentView returns.
     */
    @Override
    public boolean onBackKey() {
        return owner.setupContentView();
    }

}
