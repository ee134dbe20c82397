package com.melnodex.child.story.ui.view.video;

import android.widget.AbsListView;

/**
 * Keeps the controls up while the playlist scrolls and restarts auto-hide when it stops.
 */
class PlaylistScrollListener implements AbsListView.OnScrollListener {
    final VideoPlayerController controller;

    PlaylistScrollListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            controller.showControlsAutoHide();
        } else {
            controller.cancelAutoHide();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
