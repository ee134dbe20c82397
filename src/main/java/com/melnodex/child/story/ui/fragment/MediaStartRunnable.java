/*
 * Prepares the given video player when run. This lets the fragment schedule preparation for a
 * later moment instead of doing it inline.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.media.SystemVideoPlayer;

class MediaStartRunnable implements Runnable {
     final SystemVideoPlayer player;
     final DuoMvFrg frag;

    MediaStartRunnable(DuoMvFrg frg, SystemVideoPlayer videoPlayer) {
        this.frag = frg;
        this.player = videoPlayer;
    }

    @Override
    public void run() {
        player.prepare();
    }
}
