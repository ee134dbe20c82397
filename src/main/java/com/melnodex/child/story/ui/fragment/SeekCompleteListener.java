/*
 * Tells the video fragment's control view that a seek has finished when the platform media player
 * reports seek completion.
 */
package com.melnodex.child.story.ui.fragment;

import android.media.MediaPlayer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
     final DuoMvFrg mvFrag;

    SeekCompleteListener(DuoMvFrg frg) {
        mvFrag = frg;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        mvFrag.controlView.onSeekDone();
    }
}
