/*
 * Pauses the fragment's player when the toggled view turns invisible.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.listener.ToggleListenerAdapter;

class BaseTitleStateListener extends ToggleListenerAdapter {

    final BaseTitleFrg frag;

    BaseTitleStateListener(BaseTitleFrg frg) {
        frag = frg;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Becoming visible again does not resume playback, and a fragment with no player is
        // skipped.
        if (frag.player != null && !visible) {
            frag.player.pause();
        }
    }
}
