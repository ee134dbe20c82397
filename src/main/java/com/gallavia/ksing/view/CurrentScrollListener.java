/*
 * Animator listener held by a LyricViewForScore for one of its scroll animations; only the end
 * callback acts, writing the view's shared isDragging field, while start, cancel and repeat do
 * nothing.
 */
package com.gallavia.ksing.view;

import android.animation.Animator;

class CurrentScrollListener implements Animator.AnimatorListener {

    final LyricViewForScore view;

    CurrentScrollListener(LyricViewForScore view) {
        this.view = view;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        // Clears isDragging when the scroll ends; a cancel reaches here too.
        view.isDragging = false;
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }

}
