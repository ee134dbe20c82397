package com.melnodex.child.story.ui.frg.record;

import android.animation.ValueAnimator;

class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RecordMusicFrg fragment;

    ProgressAnimatorUpdateListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = ((Float)animator.getAnimatedValue()).floatValue();
        // When the view is gone, progressValue keeps its last value.
        if(this.fragment.progressView != null) {
            this.fragment.progressView.setProgress(value);
            this.fragment.progressValue = value;
        }

    }
}
