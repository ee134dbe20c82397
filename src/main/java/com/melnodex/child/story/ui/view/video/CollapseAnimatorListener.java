package com.melnodex.child.story.ui.view.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the animation into fullscreen: the controls show and hide again after a while.
 */
class CollapseAnimatorListener extends AnimatorListenerAdapter {
    final VideoPlayerController controller;

    CollapseAnimatorListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.applyScale(1.0D);
        controller.displayMode = VideoPlayerController.MODE_FULLSCREEN;
        controller.setControlsVisible(true);
        controller.showControlsAutoHide();
    }
}
