/*
 * Passes the raw JSON reply of a data package order request straight to the order fragment, which
 * interprets it. No fields are read here.
 */
package com.melnodex.child.story.ui.fragment;

import org.json.JSONObject;

import com.melnodex.child.story.api.ResponseCallbacks;

class FlowPkgOrderCallback extends ResponseCallbacks.JsonCallback<JSONObject> {
     final FlowPkgOrderFrg frag;

    FlowPkgOrderCallback(FlowPkgOrderFrg frg) {
        frag = frg;
    }

    @Override
    public void onSuccess(JSONObject response) {
        frag.onOrderResult(response);
    }
}
