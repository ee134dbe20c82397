/*
 * Forwards MediaPlayer buffering updates to the engine's callback as onTrackBuffering and logs
 * each one; with no callback set, the update is only logged.
 */
package com.gallavia.ksing.view;

import android.media.MediaPlayer;

import com.gallavia.ksing.utils.Logger;

class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final PlayerEngine engine;

    PlayerBufferingListener(PlayerEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // 这里参数percent：0-100，表示第二进度条加载的百分比。
        Logger.error(PlayerEngine.TAG, "onBufferingUpdateListener");
        // The callback is read on every update, so a callback set on the engine later still
        // receives updates.
        if (engine.callback != null) {
            engine.callback.onTrackBuffering(percent);
        }
    }
}
