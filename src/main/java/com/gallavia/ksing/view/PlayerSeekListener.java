/*
 * Logs each completed seek; no callback is notified and no engine state changes.
 */
package com.gallavia.ksing.view;

import android.media.MediaPlayer;

import com.gallavia.ksing.utils.Logger;

class PlayerSeekListener implements MediaPlayer.OnSeekCompleteListener {

    final PlayerEngine engine;

    PlayerSeekListener(PlayerEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Logger.error(PlayerEngine.TAG, "onSeekComplete");
    }
}
