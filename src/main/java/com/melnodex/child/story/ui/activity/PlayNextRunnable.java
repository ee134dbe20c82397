package com.melnodex.child.story.ui.activity;

import com.melnodex.child.story.message.AsyncTask2;

/**
 * Skips to the next item after the VIP notice.
 */
class PlayNextRunnable extends AsyncTask2.EventObserverAdapter {
    final VideoPlayActivity activity;

    PlayNextRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent() {
        if (!activity.isFinishing()) {
            activity.playNext();
        }
    }
}
