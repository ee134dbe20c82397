/*
 * Handles seek bar drags for RecordMakeFrg: isSeeking is raised while a finger is down so
 * RecordProgressTask pauses, and on release the studio seeks to the bar's value.
 */
package com.melnodex.child.story.ui.frg.record;

import android.widget.SeekBar;

import com.gallavia.ksing.utils.Logger;

class RecordSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RecordMakeFrg owner;
    private long startPosition;

    RecordSeekBarListener(RecordMakeFrg p) {
        this.owner = p;
        startPosition = 0L;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Logger.log("RecordMakeActivity",
                "onStopTrackingTouch: " + seekBar.getProgress());
        if (owner.songStudio != null) {
            // When nothing is playing, preview playback is started before the seek, so releasing
            // the bar also starts playback.
            if (!owner.songStudio.isPlaying()) {
                int progress = seekBar.getProgress();
                Logger.log("seekTo(seekBar.getProgress()):" + progress);
                owner.songStudio.previewPlay();
                owner.songStudio.seekToPositionOnHandler(progress);
            } else {
                Logger.log("seekTo(seekBar.getProgress()):" + seekBar.getProgress());
                owner.songStudio.seekToPositionOnHandler(seekBar.getProgress());
            }
        }
        // Cleared even when songStudio is null, so the progress poller always resumes.
        owner.isSeeking = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Logger.log("RecordMakeActivity",
                "onStartTrackingTouch: " + seekBar.getProgress());
        owner.isSeeking = true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user drags refresh the lyric view, and it reads the studio's current playback time,
        // not the dragged value.
        if (fromUser && owner.songStudio != null) {
            Logger.log("seekTo(onProgressChanged):" + progress);
            owner.lyricView.updateTime((int) owner.songStudio.getCurrentPlaybackTime());
        }

    }
}
