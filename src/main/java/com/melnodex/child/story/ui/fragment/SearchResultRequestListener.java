/*
 * On a failed search request, puts SearchResultFrg into the failed state and clears its
 * hasPendingData flag.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks;

class SearchResultRequestListener implements ResponseCallbacks.ErrorListener {

    SearchResultFrg owner;

    SearchResultRequestListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onError(HttpResult result) {
        owner.setState(DuoLoadableFrg.STATE_FAILED);
        owner.hasPendingData = false;
    }

}
