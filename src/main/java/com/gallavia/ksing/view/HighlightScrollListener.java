/*
 * Animator listener that, when an animation ends, calls fadeLines on the lyric view with -1 and
 * with the view's highlightIndex as read at that moment. Start, cancel and repeat do nothing.
 */
package com.gallavia.ksing.view;

import android.animation.Animator;

class HighlightScrollListener implements Animator.AnimatorListener {

    final LyricViewForScore view;

    HighlightScrollListener(LyricViewForScore view) {
        this.view = view;
    }

    public void onAnimationStart(Animator animation) {

    }

    public void onAnimationEnd(Animator animation) {
        view.fadeLines(view.highlightIndex, -1);
    }

    public void onAnimationCancel(Animator animation) {

    }

    public void onAnimationRepeat(Animator animation) {

    }

}
