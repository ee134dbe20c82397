/*
 * Logs the text of an HTTP error with the DuoModuleFragment tag. Nothing on the held fragment is
 * read or updated.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class FragmentErrorWarning implements ResponseCallbacks.ErrorListener {

    final DuoModuleFragment fragment;

    FragmentErrorWarning(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(HttpResult error) {
        Logger.error("DuoModuleFragment", error.getText());
    }
}
