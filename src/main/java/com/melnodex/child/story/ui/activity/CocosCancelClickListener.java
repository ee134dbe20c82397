package com.melnodex.child.story.ui.activity;

import android.view.View;

/**
 * Gives up loading after an error and leaves the loading screen.
 */
class CocosCancelClickListener implements View.OnClickListener {
    private final CocosLoadingActivity activity;

    CocosCancelClickListener(CocosLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
