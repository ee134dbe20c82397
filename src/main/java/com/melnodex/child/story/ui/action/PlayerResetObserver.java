/*
 * Posted by PlayerControlPanel.onChapterLoaded; when AsyncTask2 runs it, it calls resetProgress to
 * clear the panel's bar, label and play icon.
 */
package com.melnodex.child.story.ui.action;

import com.melnodex.child.story.message.AsyncTask2;

class PlayerResetObserver extends AsyncTask2.EventObserverAdapter {
    final PlayerControlPanel panel;

    PlayerResetObserver(PlayerControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void call() {
        panel.resetProgress();
    }
}
