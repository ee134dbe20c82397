/*
 * Passes a JSON object from the success listener to DuoModuleFragment.addItemsFromObjectAccess to
 * add items. onFailure does nothing, so the list stays unchanged.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class FragmentJsonObjectCallback implements ResponseCallbacks.SuccessListener<JSONObject> {

    final DuoModuleFragment fragment;

    FragmentJsonObjectCallback(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(JSONObject data) {
        DuoModuleFragment.addItemsFromObjectAccess(this.fragment, data);
    }
}
