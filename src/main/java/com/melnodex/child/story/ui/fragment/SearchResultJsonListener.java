package com.melnodex.child.story.ui.fragment;

import org.json.JSONObject;

import com.melnodex.child.story.api.ResponseCallbacks;

class SearchResultJsonListener extends ResponseCallbacks.JsonCallback<JSONObject> {

    SearchResultFrg owner;

    SearchResultJsonListener(SearchResultFrg owner) {
        this.owner = owner;
    }

    /**
     * Same handling as SearchResultSuccessCallback: the response goes straight to showResult.
     */
    @Override
    public void onSuccess(JSONObject json) {
        owner.showResult(json);
    }

}
