/*
 * Delivers a successful JSON object to DuoModuleFragment.parseResponseAccess through the
 * success-listener interface. Its empty onFailure leaves the fragment untouched.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class FragmentJsonReplyHandler implements ResponseCallbacks.SuccessListener<JSONObject> {

    final DuoModuleFragment fragment;

    FragmentJsonReplyHandler(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(JSONObject data) {
        DuoModuleFragment.parseResponseAccess(this.fragment, data);
    }
}
