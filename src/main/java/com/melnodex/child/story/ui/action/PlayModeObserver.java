/*
 * Runs after a play-mode change posted by PlayModePanel.applyPlayMode and calls
 * MainTabController.refresh(true); the stored panel is not read.
 */
package com.melnodex.child.story.ui.action;

import com.melnodex.child.story.listener.ToggleListener;
import com.melnodex.child.story.message.AsyncTask2;

class PlayModeObserver extends AsyncTask2.EventObserver<ToggleListener> {
    final PlayModePanel panel;

    PlayModeObserver(PlayModePanel panel) {
        this.panel = panel;
    }

    @Override
    public void call() {
        MainTabController.refresh(true);
    }
}
