/*
 * On a tap of the close icon, or on Back through onKeyDown, sets a dismissing listener on the
 * content animator, then shrinks content from its current scale to zero.
 */
package com.gallavia.ksing.dialog;

import android.view.View;

import com.gallavia.ksing.view.GLScoreView;

class ScoreCloseClickListener implements View.OnClickListener {
    final ScoreDialog dialog;

    ScoreCloseClickListener(ScoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.contentAnimator.setListener(new ScoreCloseAnimatorListener(this));
        dialog.contentAnimator.animate(new GLScoreView.AnimParams("scaleX", dialog.content.getScaleX(), 0f),
                new GLScoreView.AnimParams("scaleY", dialog.content.getScaleY(), 0f));
    }
}
