package com.melnodex.child.story.ui.fragment;

import org.json.JSONObject;

import com.melnodex.child.story.api.ResponseCallbacks;

class SearchResultHistoryCompleteCallback extends ResponseCallbacks.JsonCallback<JSONObject> {

    SearchResultFrg owner;

    SearchResultHistoryCompleteCallback(SearchResultFrg owner) {
        this.owner = owner;
    }

    /**
     * requesting is cleared only after showListResult returns, so it stays set while the result is
     * shown.
     */
    @Override
    public void onSuccess(JSONObject json) {
        owner.showListResult(json);
        owner.requesting = false;
    }

}
