/*
 * Success-listener form that forwards a JSON object reply to
 * DuoModuleFragment.parseResponseAccess. onFailure has no body, so errors are not reported here.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.api.ResponseCallbacks;
import org.json.JSONObject;

class FragmentJsonResponseHandler implements ResponseCallbacks.SuccessListener<JSONObject> {

    final DuoModuleFragment fragment;

    FragmentJsonResponseHandler(DuoModuleFragment fragment) {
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
