/*
 * Dismisses the exit prompt by clearing the activity's exitPrompted flag. The downloader is left
 * running.
 */
package com.melnodex.child.story.ui.activity;

import android.view.View;

/**
 * Stays on the loading screen.
 */
class CocosExitCancelClickListener implements View.OnClickListener {
    private final CocosLoadingActivity activity;

    CocosExitCancelClickListener(CocosLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitPrompted = false;
    }
}
