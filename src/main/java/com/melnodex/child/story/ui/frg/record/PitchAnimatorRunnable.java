package com.melnodex.child.story.ui.frg.record;

import com.gallavia.ksing.utils.Logger;

class PitchAnimatorRunnable implements Runnable {
    final RecordMusicFrg fragment;

    PitchAnimatorRunnable(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Logger.error("SongStudio2", "updateAnimator status: " + this.fragment.recordMode + "; songStudio: " + this.fragment.songStudio);
        if(this.fragment.songStudio != null) {
            Logger.error("SongStudio2", "updateAnimator status: " + this.fragment.recordMode + "; songStudio: " + this.fragment.songStudio + "; status: " + this.fragment.songStudio.status);
        }

        if(this.fragment.recordMode == RecordMusicFrg.RecordMode.VideoInvite_VideoHe || this.fragment.recordMode == RecordMusicFrg.RecordMode.VideoInvite_AudioHe) {
            // The state is computed only while the studio status is 3 or 4 and a pitchDetector
            // exists; otherwise the tick just reschedules itself.
            if(this.fragment.songStudio != null && (this.fragment.songStudio.status == 3 || this.fragment.songStudio.status == 4) && this.fragment.pitchDetector != null) {
                long playedTime = this.fragment.songStudio.playedTime();
                boolean singing = this.fragment.songStudio.isSing();
                // hold the singing state for a few frames to avoid flicker
                if(singing) {
                    this.fragment.singHoldCount = 20;
                } else if(this.fragment.singHoldCount > 0) {
                    this.fragment.singHoldCount--;
                    singing = true;
                }

                // Checks the last 500 ms of played time, e.g. 12000 ms played looks at 11500 to
                // 12000.
                boolean hasTone = this.fragment.pitchDetector.hasTone(playedTime - 500L, playedTime, 70L);
                if(hasTone) {
                    this.fragment.toneHoldCount = 20;
                } else if(this.fragment.toneHoldCount > 0) {
                    this.fragment.toneHoldCount--;
                    hasTone = true;
                }

                // 1 is the default, which covers singing without tone.
                int state = 1;
                if(hasTone) {
                    if(singing) {
                        state = 2;
                    } else {
                        state = 0;
                    }
                } else if(!singing) {
                    state = 3;
                }

                RecordMusicFrg.updatePitchState(this.fragment, state);
            }

            if(this.fragment.pitchHandler != null) {
                this.fragment.pitchHandler.postDelayed(this, 100L);
            }
        }

    }
}
