package com.melnodex.child.story.ui.activity;

import android.view.View;

/**
 * Declining playback over mobile data leaves the player.
 */
class CancelPlayListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    CancelPlayListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishPlayback();
    }
}
