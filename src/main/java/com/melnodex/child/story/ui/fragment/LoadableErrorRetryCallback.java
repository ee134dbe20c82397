/*
 * Error path for LoadableFrg requests. It clears the requesting flag, moves to state 3 only when
 * no data has loaded yet, then reports the failure through onLoaded with false.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks.ErrorListener;

class LoadableErrorRetryCallback implements ErrorListener {
    final LoadableFrg fragment;

    LoadableErrorRetryCallback(LoadableFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onError(HttpResult result) {
        this.fragment.requesting = false;
        if (!this.fragment.dataLoaded) {
            this.fragment.setStateIfReady(3);
        }
        this.fragment.onLoaded(result, false);
    }
}
