/*
 * When the dialog appears, grows content from zero to full scale on both axes around the pivot
 * that showFromView set, using contentAnimator's 1000 ms duration.
 */
package com.gallavia.ksing.dialog;

import android.content.DialogInterface;

import com.gallavia.ksing.view.GLScoreView;

class ScoreShowListener implements DialogInterface.OnShowListener {
    final ScoreDialog dialog;

    ScoreShowListener(ScoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        this.dialog.contentAnimator.animate(new GLScoreView.AnimParams("scaleX", 0f, 1f),
                new GLScoreView.AnimParams("scaleY", 0f, 1f));
    }
}
