package com.melnodex.child.story.ui.activity;

import com.melnodex.child.story.api.ResponseCallbacks;

import org.json.JSONObject;

/**
 * Cached recommended albums fill the recommendation row before the server answers.
 */
class RecommendCacheListener extends ResponseCallbacks.SuccessCallback<JSONObject> {
    final VideoPlayActivity activity;

    RecommendCacheListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        activity.appendRecommend(json);
    }
}
