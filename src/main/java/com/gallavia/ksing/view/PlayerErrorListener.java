/*
 * Decides how the engine reacts to MediaPlayer errors. MEDIA_ERROR_UNKNOWN reports onTrackError
 * and stops at once. what == -1 aborts only on the third such error within one second of the
 * first. Anything else returns false.
 */
package com.gallavia.ksing.view;

import android.media.MediaPlayer;

import com.gallavia.ksing.utils.Logger;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final PlayerEngine engine;

    PlayerErrorListener(PlayerEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.error(PlayerEngine.TAG, "PlayerEngineImpl fail, what (" + what + ") extra (" + extra + ")");
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            if (engine.callback != null) {
                engine.callback.onTrackError();
            }
            engine.stop();
            return true;
        } else if (what == -1) {
            long now = System.currentTimeMillis();
            // The window is measured from the failure that reset the count. Errors at 0, 400 and
            // 900 ms give counts 1, 2 and 3, and the third aborts; an error 1500 ms after the
            // first restarts the count at 1.
            if (now - engine.lastFailTime > 1000L) {
                engine.failCount = 1;
                engine.lastFailTime = now;
                Logger.error(PlayerEngine.TAG, "PlayerEngineImpl " + engine.failCount + " fail within FAIL_TIME_FRAME");
            } else {
                engine.failCount++;
                if (engine.failCount > 2) {
                    Logger.error(PlayerEngine.TAG, "PlayerEngineImpl too many fails, aborting playback");
                    if (engine.callback != null) {
                        engine.callback.onTrackError();
                    }
                    engine.stop();
                    return true;
                }
            }
        }

        // Returning false lets MediaPlayer go on to call the completion listener, which reports
        // onTrackStop.
        return false;
    }
}
