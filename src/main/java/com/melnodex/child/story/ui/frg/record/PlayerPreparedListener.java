package com.melnodex.child.story.ui.frg.record;

import android.media.MediaPlayer;

import com.gallavia.ksing.utils.Logger;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final RecordMusicFrg fragment;

    PlayerPreparedListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        this.fragment.totalTime = this.fragment.duration = player.getDuration();
        Logger.error("RecordMusicFrg", "totaltime onPrepared: " + this.fragment.totalTime);
        // Any exception from release is swallowed, so the duration is kept and the field is still
        // cleared.
        try {
            this.fragment.durationPlayer.release();
        } catch (Exception e) {
            // the player is only needed for its duration; release failures are ignored
        }

        this.fragment.durationPlayer = null;
    }
}
