/*
 * Through the success-listener interface, passes a JSON array to
 * DuoModuleFragment.addItemsFromArrayAccess. A failure leaves the fragment's items as they were.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONArray;

class FragmentJsonArrayListener implements ResponseCallbacks.SuccessListener<JSONArray> {

    final DuoModuleFragment fragment;

    FragmentJsonArrayListener(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess(JSONArray data) {
        DuoModuleFragment.addItemsFromArrayAccess(this.fragment, data);
    }
}
