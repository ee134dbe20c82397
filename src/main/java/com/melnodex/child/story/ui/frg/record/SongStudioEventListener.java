package com.melnodex.child.story.ui.frg.record;

import cn.gallavia.songstudio.SongStudio;

class SongStudioEventListener implements SongStudio.SongStudioEventsListener {
    final RecordMusicFrg fragment;

    SongStudioEventListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int event) {
        // Event 0 maps to onStart(0) and event 1 to onFinish; other events are ignored.
        if(event == 0 && this.fragment.eventListener != null) {
            this.fragment.eventListener.onStart(0);
        }

        if(event == 1 && this.fragment.eventListener != null) {
            this.fragment.eventListener.onFinish();
        }

    }
}
