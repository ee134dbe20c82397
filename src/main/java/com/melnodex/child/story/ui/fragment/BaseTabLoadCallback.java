/*
 * Routes a tab request's outcome into BaseTabFrg.handleData, passing the response JSON on success
 * and null from onComplete.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.api.ResponseCallbacks.SuccessListener;

import org.json.JSONObject;

class BaseTabLoadCallback implements SuccessListener<JSONObject> {
    final BaseTabFrg fragment;

    BaseTabLoadCallback(BaseTabFrg frg) {
        this.fragment = frg;
    }

    public void onSuccess(JSONObject response) {
        this.fragment.handleData(response);
    }

    public void onComplete() {
        // handleData must accept null here.
        this.fragment.handleData(null);
    }
}
