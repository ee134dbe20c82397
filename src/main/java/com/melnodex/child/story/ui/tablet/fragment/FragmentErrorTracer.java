/*
 * Records a failed HTTP result by logging its text under the DuoModuleFragment tag. The held
 * fragment is not changed in any way.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class FragmentErrorTracer implements ResponseCallbacks.ErrorListener {

    final DuoModuleFragment fragment;

    FragmentErrorTracer(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(HttpResult error) {
        Logger.error("DuoModuleFragment", error.getText());
    }
}
