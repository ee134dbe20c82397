/*
 * Receives the server's next-page JSON on success and passes it unchanged to the activity's
 * showList, the same method the cached next page goes through.
 */
package com.melnodex.child.story.ui.activity;

import com.melnodex.child.story.api.ResponseCallbacks;

import org.json.JSONObject;

/**
 * The server's next page is appended to the playlist.
 */
class MorePageResultListener extends ResponseCallbacks.JsonCallback<JSONObject> {
    final VideoPlayActivity activity;

    MorePageResultListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        activity.showList(json);
    }
}
