package com.melnodex.child.story.ui.view.video;

import android.animation.ValueAnimator;

/**
 * Applies each animation frame as a scale factor: the frame value over the animation's upper end.
 */
class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoPlayerController controller;
    final int maxScale;

    AnimationUpdateListener(VideoPlayerController controller, int maxScale) {
        this.controller = controller;
        this.maxScale = maxScale;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        controller.applyScale(1.0D * value / maxScale);
    }
}
