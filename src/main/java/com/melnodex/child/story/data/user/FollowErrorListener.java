/*
 * Reports a failed follow HTTP request to the callback as code -1; the user's follow state is not
 * changed.
 */
package com.melnodex.child.story.data.user;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.api.ResponseCallbacks.ErrorListener;
import com.melnodex.child.story.download.HttpResult;

class FollowErrorListener implements ErrorListener {
    final DuoUser user;
    final ActionCallback callback;

    FollowErrorListener(final DuoUser user, final ActionCallback callback) {

        this.user = user;
        this.callback = callback;
    }

    @Override
    public void onError(HttpResult res) {
        if (callback != null) {
            callback.onFail(-1);
        }
    }
}
