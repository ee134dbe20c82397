/*
 * Error callback for the recommendation request. It touches no view, so whatever the row already
 * shows, including recommendations from the cache, stays as it is.
 */
package com.melnodex.child.story.ui.activity;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

/**
 * Without recommendations the row stays hidden; the failure is only logged.
 */
class RecommendErrorListener implements ResponseCallbacks.ErrorListener {
    final VideoPlayActivity activity;

    RecommendErrorListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(HttpResult result) {
        // The HttpResult is joined by string concatenation, so its toString decides what the log
        // line carries.
        Logger.debug("VideoPlayActivity", "recommend failed: " + result);
    }
}
