package com.gallavia.ksing.view;

/**
 * Posted task that applies a progress value once the seek bar's float line has been laid out.
 */
class ProgressUpdateTask implements Runnable {

    final CenterSeekBar seekBar;
    final int progress;

    ProgressUpdateTask(CenterSeekBar seekBar, int progress) {
        this.seekBar = seekBar;
        this.progress = progress;
    }

    @Override
    public void run() {
        seekBar.updateFloatLine(progress);
    }
}
