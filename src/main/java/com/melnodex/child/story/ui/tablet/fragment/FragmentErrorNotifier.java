/*
 * Writes the error text of a failed HTTP result to the log with the DuoModuleFragment tag. The
 * fragment it holds is left untouched.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class FragmentErrorNotifier implements ResponseCallbacks.ErrorListener {

    final DuoModuleFragment fragment;

    FragmentErrorNotifier(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(HttpResult error) {
        Logger.error("DuoModuleFragment", error.getText());
    }
}
