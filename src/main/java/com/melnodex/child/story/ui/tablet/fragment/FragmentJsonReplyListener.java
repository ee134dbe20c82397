/*
 * On success, the JSON object goes to DuoModuleFragment.parseResponseAccess for the held fragment.
 * On failure nothing happens.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class FragmentJsonReplyListener implements ResponseCallbacks.SuccessListener<JSONObject> {

    final DuoModuleFragment fragment;

    FragmentJsonReplyListener(DuoModuleFragment fragment) {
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
