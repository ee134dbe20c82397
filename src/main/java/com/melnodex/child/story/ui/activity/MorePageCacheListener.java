package com.melnodex.child.story.ui.activity;

import com.melnodex.child.story.api.ResponseCallbacks;

import org.json.JSONObject;

/**
 * A cached next page is appended to the playlist at once.
 */
class MorePageCacheListener extends ResponseCallbacks.SuccessCallback<JSONObject> {
    final VideoPlayActivity activity;

    MorePageCacheListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        activity.showList(json);
    }
}
