package com.melnodex.child.story.ui.view.video;

import android.widget.SeekBar;

/**
 * Dragging the progress bar (0–1000) seeks the player when the thumb is let go.
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayerController controller;

    ProgressSeekListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controller.seeking = true;
        controller.cancelAutoHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int total = controller.getTotalDuration();
        if (controller.player != null && total > 0) {
            controller.player.seekTo((int) (1.0F * seekBar.getProgress() / seekBar.getMax() * total));
        } else {
            controller.seeking = false;
        }
        controller.showControlsAutoHide();
    }
}
