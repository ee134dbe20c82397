/*
 * Passes a JSON object received through the success listener to
 * MoreVideoView.appendFromJsonAccess. onFailure does nothing, so a failed request changes nothing
 * on screen.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class ContentJsonObjectListener implements ResponseCallbacks.SuccessListener<JSONObject> {

    final MoreVideoView fragment;

    ContentJsonObjectListener(MoreVideoView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(JSONObject data) {
        MoreVideoView.appendFromJsonAccess(this.fragment, data);
    }
}
