/*
 * Logs the text of a failed HTTP result under the MoreVideoView tag. It stores the view reference
 * but never touches it, so the screen does not react to the error.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class ContentMoreVideoErrorLogger implements ResponseCallbacks.ErrorListener {

    final MoreVideoView fragment;

    ContentMoreVideoErrorLogger(MoreVideoView fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(HttpResult error) {
        Logger.error("MoreVideoView", error.getText());
    }
}
