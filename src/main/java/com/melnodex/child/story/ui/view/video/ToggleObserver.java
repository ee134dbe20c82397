package com.melnodex.child.story.ui.view.video;

import com.melnodex.child.story.listener.ToggleListenerAdapter;

/**
 * Play observer of the controller: a change of play mode or sleep timer redraws its icon.
 */
class ToggleObserver extends ToggleListenerAdapter {
    final VideoPlayerController controller;

    ToggleObserver(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        controller.updatePlayModeIcon();
    }

    @Override
    public void onLockChanged(boolean lock) {
        if (lock != controller.isLocked()) {
            controller.toggleLock();
        }
    }
}
