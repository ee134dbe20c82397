package com.melnodex.child.story.ui.frg.record;

import cn.gallavia.songstudio.SongStudio;

import com.gallavia.ksing.utils.Logger;

class SongStatusListener implements SongStudio.SongStudioStatusChangeListener {
    final RecordMusicFrg fragment;

    SongStatusListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public int onStatusChanged(int status) {
        Logger.error("RecordMusicFrg", "record finish OnFinishListener: status: " + status + "; isClickRe: " + this.fragment.isClickRe + "; isLoop: " + this.fragment.isLoop);
        int result;
        if(!this.fragment.isClickRe && status == 5) {
            result = -1;
            if(this.fragment.isLoop) {
                this.fragment.onRecordEvent(3009);
            } else if(!this.fragment.isFinished) {
                // isFinished makes 3008 fire at most once until EchoSetupRunnable resets it.
                this.fragment.isFinished = true;
                if(this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dialog.dismiss();
                }

                this.fragment.onRecordEvent(3008);
            }
        } else {
            result = 0;
            // Any status other than 5 clears isClickRe, so a 5 that arrives while the flag is set
            // is skipped once and leaves the flag set.
            if(status != 5) {
                this.fragment.isClickRe = false;
            }
        }

        return result;
    }
}
