package com.melnodex.child.story.ui.view.video;

import com.melnodex.common.util.CountDownTimer2;

/**
 * Hides the controls when the auto-hide timer has run its last tick.
 */
class HideControlsCallback implements CountDownTimer2.TickListener {
    final VideoPlayerController controller;

    HideControlsCallback(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onTick(CountDownTimer2 timer) {
        if (!timer.isRunning() && !controller.castingScreen) {
            controller.exitFullscreen();
        }
    }
}
