/*
 * TabletMainActivity registers this listener for EventType.OBSERVER_PLAY. When a change reports
 * not-foreground and the play controller exists, it redraws the play-mode icon from the current
 * mode.
 */
package com.melnodex.child.story.ui.tablet;

import com.melnodex.child.story.listener.ToggleListenerAdapter;
import com.melnodex.child.story.media.PlaybackState;

class PlayStateListener extends ToggleListenerAdapter {
    final TabletMainActivity activity;

    PlayStateListener(TabletMainActivity activity) {
        this.activity = activity;
    }

    @Override public void onVisibilityChanged(boolean isForeground) {
        if (activity.playController != null) {
            if (!isForeground) {
                activity.playController.updatePlayMode(PlaybackState.mPlayMode);
            }
        }
    }
}
