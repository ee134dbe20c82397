/*
 * Logs every MediaPlayer info event with its what and extra codes, and returns false to mark the
 * event as not handled; no state changes.
 */
package com.gallavia.ksing.view;

import android.media.MediaPlayer;

import com.gallavia.ksing.utils.Logger;

class PlayerInfoListener implements MediaPlayer.OnInfoListener {

    final PlayerEngine engine;

    PlayerInfoListener(PlayerEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Logger.error(PlayerEngine.TAG, "onInfo: " + what + "; extra: " + extra);
        return false;
    }
}
