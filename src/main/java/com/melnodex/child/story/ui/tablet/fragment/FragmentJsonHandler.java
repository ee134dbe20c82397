/*
 * Routes a JSON object result to DuoModuleFragment.parseResponseAccess on success. A failed
 * request is silently dropped.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class FragmentJsonHandler implements ResponseCallbacks.Callback<JSONObject> {

    final DuoModuleFragment fragment;

    FragmentJsonHandler(DuoModuleFragment fragment) {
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
