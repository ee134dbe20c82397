/*
 * Self-rescheduling poller, every 50 ms on the RecordMakeFrg handler, that keeps the save progress
 * bar, the play progress and the lyric time in step with the studio. It idles while the seek bar
 * is dragged, and stops rescheduling once lyricView or handler is null or when saving ends.
 */
package com.melnodex.child.story.ui.frg.record;

import com.garretra.songstudio.BaseSongStudio;

class RecordProgressTask implements Runnable {
    final RecordMakeFrg owner;
    RecordProgressTask(RecordMakeFrg p0) {this.owner = p0;}

    @Override
    public void run() {
        // During a drag it only reposts itself so the dragged position is not overwritten.
        if (owner.isSeeking) {
            if (owner.handler != null) {
                owner.handler.postDelayed(this, 50L);
            }
            return;
        }
        if (owner.lyricView != null) {
            long rosPointer = 0L;
            if (owner.songStudio != null) {
                if (owner.songStudio.status == BaseSongStudio.SongStudioStatus.Saving) {
                    if (owner.saveStartTime == 0L) {
                        // saveStartTime is set on the first Saving tick only, while it is still 0.
                        owner.saveStartTime = System.currentTimeMillis();
                    }
                    rosPointer = owner.songStudio.getRecordRosPointer();
                    long rosLength = owner.songStudio.getRecordRosLength();
                    // A zero length becomes 1000 to avoid dividing by zero; e.g. pointer 250 with
                    // length 1000 gives 25 percent.
                    if (rosLength == 0L) {
                        rosLength = 1000L;
                    }
                    int progress = (int)(100L * rosPointer / rosLength);
                    owner.recordProgress.setProgress(progress);
                    // Reaching 100 percent stops the recording and ends the loop without
                    // reposting.
                    if (progress >= 100) {
                        owner.stopRecording();
                        return;
                    } else
                    if (progress == 0 && System.currentTimeMillis() - owner.saveStartTime > 10000L) {
                        owner.stopRecording();
                        return;
                    }
                } else {
                    rosPointer = owner.songStudio.getRecordRosPointer();
                    owner.songStudio.getRecordRosLength();
                }
                owner.playProgress.setProgress((int)rosPointer);
                owner.lyricView.updateTime((int)owner.songStudio.getCurrentPlaybackTime());
            }
            if (owner.handler != null) {
                owner.handler.postDelayed(this, 50L);
            }
        }
    }
}
