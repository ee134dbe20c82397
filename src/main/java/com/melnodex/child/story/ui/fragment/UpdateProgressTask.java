/*
 * Pushes the fragment's current progress and the player's duration to the control view when the
 * posted event runs. Both values are read at that moment, not when the task was created.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.media.SystemVideoPlayer;
import com.melnodex.child.story.message.AsyncTask2;

class UpdateProgressTask extends AsyncTask2.EventObserverAdapter {
     final DuoMvFrg frag;
     final SystemVideoPlayer player;

    UpdateProgressTask(DuoMvFrg frg, SystemVideoPlayer videoPlayer) {
        this.frag = frg;
        this.player = videoPlayer;
    }

    @Override
    public void onEvent() {
        frag.controlView.onPlayProgress(frag.progress);
        frag.controlView.onDurationUpdate(player.getDuration());
    }
}
