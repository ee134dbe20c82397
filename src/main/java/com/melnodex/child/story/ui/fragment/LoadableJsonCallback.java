/*
 * Success listener for a LoadableFrg request. It clears requesting, then passes the request's URL
 * and the JSON to onResponse with true.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ResponseCallbacks.SuccessListener;

import org.json.JSONObject;

class LoadableJsonCallback implements SuccessListener<JSONObject> {
    final LoadableFrg fragment;
    final ApiRequest request;

    LoadableJsonCallback(LoadableFrg frg, ApiRequest req) {
        this.fragment = frg;
        this.request = req;
    }

    public void onSuccess(JSONObject data) {
        this.fragment.requesting = false;
        this.fragment.onResponse(this.request.getUrl(), data, true);
    }

    /**
     * Does nothing, so no loading state changes after this success.
     */
    public void onComplete() {
    }
}
