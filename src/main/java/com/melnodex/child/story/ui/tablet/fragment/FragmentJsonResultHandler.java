/*
 * Request callback that hands a JSON object to DuoModuleFragment.parseResponseAccess when the call
 * succeeds. onFailure is empty, so failures are not acted on.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class FragmentJsonResultHandler implements ResponseCallbacks.Callback<JSONObject> {

    final DuoModuleFragment fragment;

    FragmentJsonResultHandler(DuoModuleFragment fragment) {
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
