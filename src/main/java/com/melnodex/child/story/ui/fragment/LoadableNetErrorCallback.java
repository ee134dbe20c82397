/*
 * Error listener for LoadableFrg that clears requesting and reports through onLoaded with true,
 * without the state change that LoadableErrorRetryCallback makes.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks.ErrorListener;

class LoadableNetErrorCallback implements ErrorListener {
    final LoadableFrg fragment;

    LoadableNetErrorCallback(LoadableFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onError(HttpResult result) {
        this.fragment.requesting = false;
        this.fragment.onLoaded(result, true);
    }
}
