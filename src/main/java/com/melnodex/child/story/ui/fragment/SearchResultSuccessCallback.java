package com.melnodex.child.story.ui.fragment;

import org.json.JSONObject;

import com.melnodex.child.story.api.ResponseCallbacks;

class SearchResultSuccessCallback extends ResponseCallbacks.SuccessCallback<JSONObject> {

    SearchResultFrg owner;

    SearchResultSuccessCallback(SearchResultFrg owner) {
        this.owner = owner;
    }

    /**
     * The whole response goes to showResult, which does the parsing and state updates.
     */
    @Override
    public void onSuccess(JSONObject json) {
        owner.showResult(json);
    }

}
