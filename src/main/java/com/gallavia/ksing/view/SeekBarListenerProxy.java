/*
 * Sits between a SeekBar and an outer change listener that may be null. It keeps the shared
 * CenterSeekBar's float line in step with the progress, whether the user or code moved it.
 */
package com.gallavia.ksing.view;

import android.widget.SeekBar;

/**
 * Moves the seek bar's float line with the progress, then passes each call on to the listener.
 */
class SeekBarListenerProxy implements SeekBar.OnSeekBarChangeListener {

    final CenterSeekBar seekBar;
    final SeekBar.OnSeekBarChangeListener listener;

    SeekBarListenerProxy(CenterSeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        this.seekBar = seekBar;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The line moves before the outer listener runs, so the listener already sees the updated
        // line.
        seekBar.updateFloatLine(progress);
        if (listener != null) {
            listener.onProgressChanged(bar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Touch start and stop only need forwarding, because the float line follows progress
        // changes alone.
        if (listener != null) {
            listener.onStartTrackingTouch(bar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (listener != null) {
            listener.onStopTrackingTouch(bar);
        }
    }
}
