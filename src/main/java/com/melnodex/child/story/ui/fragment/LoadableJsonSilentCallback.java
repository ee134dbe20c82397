/*
 * SuccessCallback subclass for LoadableFrg that clears the requesting flag and forwards the
 * request URL and JSON to onResponse with false. Only onSuccess is overridden; every other
 * callback keeps SuccessCallback's behaviour.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.ResponseCallbacks.SuccessCallback;

import org.json.JSONObject;

class LoadableJsonSilentCallback extends SuccessCallback<JSONObject> {
    final LoadableFrg fragment;
    final ApiRequest request;

    LoadableJsonSilentCallback(LoadableFrg frg, ApiRequest req) {
        this.fragment = frg;
        this.request = req;
    }

    @Override
    public void onSuccess(JSONObject data) {
        this.fragment.requesting = false;
        this.fragment.onResponse(this.request.getUrl(), data, false);
    }
}
