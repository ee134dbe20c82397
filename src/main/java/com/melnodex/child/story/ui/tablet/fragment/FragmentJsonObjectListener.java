/*
 * As a request callback, gives the JSON object to DuoModuleFragment.addItemsFromObjectAccess on
 * success. Failure is ignored and nothing is added.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class FragmentJsonObjectListener implements ResponseCallbacks.Callback<JSONObject> {

    final DuoModuleFragment fragment;

    FragmentJsonObjectListener(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
        DuoModuleFragment.addItemsFromObjectAccess(this.fragment, data);
    }

    @Override
    public void onFailure() {
    }
}
