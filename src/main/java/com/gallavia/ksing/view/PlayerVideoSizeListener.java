/*
 * Logs the new video width and height each time MediaPlayer reports a size change; engine state is
 * not touched.
 */
package com.gallavia.ksing.view;

import android.media.MediaPlayer;

import com.gallavia.ksing.utils.Logger;

class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final PlayerEngine engine;

    PlayerVideoSizeListener(PlayerEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        Logger.error(PlayerEngine.TAG, "width x height = " + width + " x " + height);
    }
}
