/*
 * On a failed request, clears SearchResultFrg's requesting flag so it no longer reports a request
 * in progress.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks;

class SearchResultErrorListener implements ResponseCallbacks.ErrorListener {

    SearchResultFrg owner;

    SearchResultErrorListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onError(HttpResult result) {
        owner.requesting = false;
    }

}
