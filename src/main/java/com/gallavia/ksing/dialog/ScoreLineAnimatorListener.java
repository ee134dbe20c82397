/*
 * When the line-score shrink animation ends, dismisses the dialog and then calls its
 * DismissCallback if one is set. Any exception from the callback is caught and dropped, so it
 * cannot escape the animation's end.
 */
package com.gallavia.ksing.dialog;

import android.animation.Animator;

import com.gallavia.ksing.view.GLScoreView;

class ScoreLineAnimatorListener extends GLScoreView.AnimatorAdapter {
    final ScoreLineClickListener clickListener;

    ScoreLineAnimatorListener(ScoreLineClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        clickListener.dialog.dismiss();
        try{
            if (clickListener.dialog.callback != null) {
                clickListener.dialog.callback.onDismissed();
            }
        } catch (Exception ex){

        }
    }
}
