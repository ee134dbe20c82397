/*
 * Passes the server's recommendation JSON on success to appendRecommend, the same method the
 * cached recommendations use, so both sources fill one row.
 */
package com.melnodex.child.story.ui.activity;

import com.melnodex.child.story.api.ResponseCallbacks;

import org.json.JSONObject;

/**
 * The server's recommended albums for the recommendation row.
 */
class SlideHandler extends ResponseCallbacks.JsonCallback<JSONObject> {
    final VideoPlayActivity activity;

    SlideHandler(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        activity.appendRecommend(json);
    }
}
