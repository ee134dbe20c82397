/*
 * Runnable that calls addFloatLine on the CenterSeekBar it was given each time it runs.
 */
package com.gallavia.ksing.view;

class CenterSeekBarRunnable implements Runnable {

    final CenterSeekBar seekBar;

    CenterSeekBarRunnable(CenterSeekBar bar) {
        seekBar = bar;
    }

    @Override
    public void run() {
        seekBar.addFloatLine();
    }
}
