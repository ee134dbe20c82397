/*
 * Dismisses the score dialog when the close animation, content shrinking to zero scale, ends; it
 * reaches the dialog through the click listener that created it.
 */
package com.gallavia.ksing.dialog;

import android.animation.Animator;

import com.gallavia.ksing.view.GLScoreView;

class ScoreCloseAnimatorListener extends GLScoreView.AnimatorAdapter {
    final ScoreCloseClickListener closeListener;

    ScoreCloseAnimatorListener(ScoreCloseClickListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        closeListener.dialog.dismiss();

    }
}
