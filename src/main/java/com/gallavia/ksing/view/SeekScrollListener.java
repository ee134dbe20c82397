/*
 * Animator listener for a lyric seek scroll. When the animation ends it sets the view's isDragging
 * to false; a cancel is only logged, and start and repeat do nothing.
 */
package com.gallavia.ksing.view;

import android.animation.Animator;

import com.gallavia.ksing.utils.Logger;

class SeekScrollListener implements Animator.AnimatorListener {

    final LyricViewForScore view;

    SeekScrollListener(LyricViewForScore view) {
        this.view = view;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        view.isDragging = false;
    }

    public void onAnimationCancel(Animator animation) {
        Logger.error("LyricViewForScore", "scroll animation cancel");

    }

    public void onAnimationRepeat(Animator animation) {
    }

}
