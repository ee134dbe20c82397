/*
 * Runs when a TrackPlayer finishes preparing and clears buffering. If a play request arrived
 * meanwhile, it resets the flag, caches the duration, calls engine.play again so that play now
 * starts playback and progress ticks, and reports onTrackStart.
 */
package com.gallavia.ksing.view;

import android.media.MediaPlayer;

import com.gallavia.ksing.utils.Logger;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final PlayerEngine engine;
    /**
     * The player this listener was set on; its flags are changed even if the engine has since
     * switched to another player.
     */
    final PlayerEngine.TrackPlayer track;

    PlayerPreparedListener(PlayerEngine engine , PlayerEngine.TrackPlayer track) {
        this.engine = engine;
        this.track = track;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        track.buffering = false;
        Logger.error(PlayerEngine.TAG, "onPrepared: " + mp.isPlaying() + "; mp.progress:" + mp.getCurrentPosition() + "; playafterprepare: " + track.playAfterPrepare);
        if (track.playAfterPrepare) {
            track.playAfterPrepare = false;
            engine.duration = mp.getDuration();
            Logger.error(PlayerEngine.TAG, "begin player");
            engine.play();
            if(engine.callback != null) {
                engine.callback.onTrackStart();
            }
            Logger.error(PlayerEngine.TAG, "begin player end");
        }

    }
}
