/*
 * Lowers the key by one step by decrementing the key bar. The bar's change listener then applies
 * the pitch and updates the label, and SeekBar clamps progress at zero.
 */
package com.melnodex.child.story.ui.frg.record;

import android.view.View;
import android.widget.SeekBar;

import com.gallavia.ksing.utils.Logger;

class PitchDownClickListener implements View.OnClickListener {

    final TuningControlPanel panel;

    PitchDownClickListener(TuningControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        Logger.logResult("onClick.btn_diao_reduce");
        SeekBar keyBar = panel.keyBar;
        int progress = keyBar.getProgress();
        keyBar.setProgress(progress - 1);
    }
}
