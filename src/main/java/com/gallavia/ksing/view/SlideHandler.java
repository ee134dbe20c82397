package com.gallavia.ksing.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the slideshow ticks on the main thread: MODE_FIRST carries the album index to show.
 */
class SlideHandler extends Handler {

    final PlayImageView view;

    SlideHandler(PlayImageView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PlayImageView.MODE_FIRST) {
            view.currentIndex = msg.arg1;
        }
    }
}
