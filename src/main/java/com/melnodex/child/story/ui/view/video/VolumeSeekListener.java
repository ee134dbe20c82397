package com.melnodex.child.story.ui.view.video;

import android.widget.SeekBar;

import com.melnodex.child.story.audio.AudioController;

/**
 * The volume slider runs 0–100 and sets the device volume in proportion.
 */
class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlayerController controller;

    VolumeSeekListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            AudioController audio = AudioController.getInstance(controller.activity);
            audio.setVolume(progress * audio.getMaxVolume() / seekBar.getMax());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        controller.cancelAutoHide();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        controller.showControlsAutoHide();
    }
}
