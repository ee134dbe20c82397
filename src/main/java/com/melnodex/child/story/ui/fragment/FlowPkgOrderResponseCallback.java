/*
 * Passes every successful order response JSON straight to FlowPkgOrderFrg.onOrderResult, which
 * does all parsing; this class adds no checks.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.api.ResponseCallbacks.JsonCallback;

import org.json.JSONObject;

class FlowPkgOrderResponseCallback extends JsonCallback<JSONObject> {
    final FlowPkgOrderFrg fragment;

    FlowPkgOrderResponseCallback(FlowPkgOrderFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onSuccess(JSONObject data) {
        this.fragment.onOrderResult(data);
    }
}
