package com.melnodex.child.story.ui.activity;

import com.melnodex.common.util.CountDownTimer2;

/**
 * Starts the game download once, shortly after the loading screen opens.
 */
class CocosLoadTimerListener implements CountDownTimer2.TickListener {
    private final CocosLoadingActivity activity;

    CocosLoadTimerListener(CocosLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(CountDownTimer2 timer) {
        timer.cancel();
        if (activity.task != null && !activity.isFinishing()) {
            activity.downloadGame();
        }
    }
}
