/*
 * When playback completes, reports onTrackStop to the engine's callback if one is set; the player
 * is not released here.
 */
package com.gallavia.ksing.view;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    final PlayerEngine engine;

    PlayerCompletionListener(PlayerEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (engine.callback != null) {
            engine.callback.onTrackStop();
        }
    }
}
