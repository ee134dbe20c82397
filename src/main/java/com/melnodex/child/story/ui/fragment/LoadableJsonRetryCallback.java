/*
 * Success listener for LoadableFrg that clears requesting and hands the URL and JSON to onResponse
 * with false. onComplete may then set state 1.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ResponseCallbacks.SuccessListener;

import org.json.JSONObject;

class LoadableJsonRetryCallback implements SuccessListener<JSONObject> {
    final LoadableFrg fragment;
    final ApiRequest request;
    /**
     * Set by the caller when the request is made; onComplete touches the fragment state only when
     * this is true and no data has loaded yet.
     */
    final boolean showLoading;

    LoadableJsonRetryCallback(LoadableFrg frg, ApiRequest req, boolean showLoading) {
        this.fragment = frg;
        this.request = req;
        this.showLoading = showLoading;
    }

    @Override
    public void onSuccess(JSONObject data) {
        this.fragment.requesting = false;
        this.fragment.onResponse(this.request.getUrl(), data, false);
    }

    @Override
    public void onComplete() {
        if (this.showLoading && !this.fragment.dataLoaded) {
            this.fragment.setStateIfReady(1);
        }
    }
}
