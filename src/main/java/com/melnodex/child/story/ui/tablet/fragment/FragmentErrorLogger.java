/*
 * Logs a failed request's text under the DuoModuleFragment tag. The stored fragment reference is
 * not used, so no message reaches the UI.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class FragmentErrorLogger implements ResponseCallbacks.ErrorListener {

    final DuoModuleFragment fragment;

    FragmentErrorLogger(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(HttpResult error) {
        Logger.error("DuoModuleFragment", error.getText());
    }
}
