/*
 * Handles a tap on the line-score view: sets a listener that dismisses and notifies the callback,
 * then shrinks content from its current scale to zero over 1000 ms.
 */
package com.gallavia.ksing.dialog;

import android.view.View;

import com.gallavia.ksing.view.GLScoreView;

class ScoreLineClickListener implements View.OnClickListener {
    final ScoreDialog dialog;

    ScoreLineClickListener(ScoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.contentAnimator.setListener(new ScoreLineAnimatorListener(this));
        dialog.contentAnimator.animate(new GLScoreView.AnimParams("scaleX", dialog.content.getScaleX(), 0f),
                new GLScoreView.AnimParams("scaleY", dialog.content.getScaleY(), 0f));

    }
}
