package com.melnodex.child.story.ui.view.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the animation out of fullscreen: the video fills the view again.
 */
class ExpandAnimatorListener extends AnimatorListenerAdapter {
    final VideoPlayerController controller;

    ExpandAnimatorListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        controller.applyScale(0.0D);
        controller.displayMode = VideoPlayerController.MODE_WINDOWED;
    }
}
