/*
 * Event adapter posted by TabletPlayController.onChapterLoaded; when delivered, it zeroes that
 * controller's seek bar and time text.
 */
package com.melnodex.child.story.ui.tablet;

import com.melnodex.child.story.message.AsyncTask2;

class PlayControlCallback extends AsyncTask2.EventObserverAdapter {
    final TabletPlayController controller;

    PlayControlCallback(TabletPlayController controller) {
        this.controller = controller;
    }

    @Override public void onEvent() {
        controller.resetProgress();
    }
}
