package com.melnodex.child.story.ui.activity;

import android.view.View;

/**
 * Confirms leaving: stops a running download so the game does not open afterwards.
 */
class CocosExitClickListener implements View.OnClickListener {
    private final CocosLoadingActivity activity;

    CocosExitClickListener(CocosLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.downloader != null) {
            activity.downloader.stop();
        }
        activity.finish();
    }
}
