package com.melnodex.child.story.ui.frg.record;

class ProgressUpdateRunnable implements Runnable {
    final RecordMusicFrg fragment;

    ProgressUpdateRunnable(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // onPlaying is called only for studio status 3 or 4.
        if(this.fragment.songStudio != null && (this.fragment.songStudio.status == 3 || this.fragment.songStudio.status == 4)) {
            this.fragment.onPlaying();
        }

        // It re-posts itself every 50 ms, before updating progress, whatever the studio status.
        this.fragment.progressHandler.postDelayed(this, 50L);
        this.fragment.updateProgress();
    }
}
