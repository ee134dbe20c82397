/*
 * Forwards a successful JSON object response to MoreVideoView.appendFromJsonAccess for the held
 * view. onFailure is empty, so a failed request leaves the view unchanged.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class ContentJsonObjectCallback implements ResponseCallbacks.Callback<JSONObject> {

    final MoreVideoView fragment;

    ContentJsonObjectCallback(MoreVideoView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
        MoreVideoView.appendFromJsonAccess(this.fragment, data);
    }

    @Override
    public void onFailure() {
    }
}
