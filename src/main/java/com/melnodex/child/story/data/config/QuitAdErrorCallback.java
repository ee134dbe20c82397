/*
 * Receives failures of the quit-ad list request for QuitAdManager and takes no action, leaving the
 * cached ads in place.
 */
package com.melnodex.child.story.data.config;

import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class QuitAdErrorCallback implements ResponseCallbacks.ErrorListener {
    final QuitAdManager owner;

    QuitAdErrorCallback(QuitAdManager owner){
        this.owner = owner;
    }
    @Override
    public void onError(HttpResult error) {

    }
}
