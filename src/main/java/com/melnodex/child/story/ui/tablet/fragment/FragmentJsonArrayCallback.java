/*
 * Hands a successful JSON array response to DuoModuleFragment.addItemsFromArrayAccess to add items
 * to the fragment. onFailure is empty, so a failed load adds nothing.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONArray;

class FragmentJsonArrayCallback implements ResponseCallbacks.Callback<JSONArray> {

    final DuoModuleFragment fragment;

    FragmentJsonArrayCallback(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONArray data) {
        DuoModuleFragment.addItemsFromArrayAccess(this.fragment, data);
    }

    @Override
    public void onFailure() {
    }
}
