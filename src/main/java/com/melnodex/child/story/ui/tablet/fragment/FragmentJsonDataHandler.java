/*
 * Sends a successful JSON object response to DuoModuleFragment.parseResponseAccess for the held
 * fragment. The empty onFailure means errors produce no change here.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class FragmentJsonDataHandler implements ResponseCallbacks.Callback<JSONObject> {

    final DuoModuleFragment fragment;

    FragmentJsonDataHandler(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
        DuoModuleFragment.parseResponseAccess(this.fragment, data);
    }

    @Override
    public void onFailure() {
    }
}
