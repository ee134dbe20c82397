package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.listener.SimpleVisibilityListener;

class BaseTitleStateListener extends SimpleVisibilityListener {

    final BaseTitleFrg frag;

    BaseTitleStateListener(BaseTitleFrg frg) {
        frag = frg;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Pauses the player when the title fragment becomes hidden. Showing it again does not
        // resume playback.
        if (frag.player != null && !visible) {
            frag.player.pause();
        }
    }
}
