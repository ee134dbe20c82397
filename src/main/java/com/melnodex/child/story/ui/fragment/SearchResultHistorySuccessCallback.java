package com.melnodex.child.story.ui.fragment;

import org.json.JSONObject;

import com.melnodex.child.story.api.ResponseCallbacks;

class SearchResultHistorySuccessCallback extends ResponseCallbacks.SuccessCallback<JSONObject> {

    SearchResultFrg owner;

    SearchResultHistorySuccessCallback(SearchResultFrg owner) {
        this.owner = owner;
    }

    /**
     * Passes the response to showListResult; unlike the complete callback it leaves requesting
     * unchanged.
     */
    @Override
    public void onSuccess(JSONObject json) {
        owner.showListResult(json);
    }

}
