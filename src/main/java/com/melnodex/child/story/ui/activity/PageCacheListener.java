package com.melnodex.child.story.ui.activity;

import com.melnodex.child.story.api.ResponseCallbacks;

import org.json.JSONObject;

/**
 * A cached first page starts playback without waiting for the server.
 */
class PageCacheListener extends ResponseCallbacks.SuccessCallback<JSONObject> {
    final VideoPlayActivity activity;
    final String from;

    PageCacheListener(VideoPlayActivity activity, String from) {
        this.activity = activity;
        this.from = from;
    }

    @Override
    public void onSuccess(JSONObject json) {
        activity.playFromJson(json, from);
    }
}
