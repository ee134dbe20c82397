/*
 * On a request error, only the result's text is logged under the DuoModuleFragment tag. The
 * fragment field is kept but not read.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class FragmentErrorReporter implements ResponseCallbacks.ErrorListener {

    final DuoModuleFragment fragment;

    FragmentErrorReporter(DuoModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(HttpResult error) {
        Logger.error("DuoModuleFragment", error.getText());
    }
}
