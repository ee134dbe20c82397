package com.melnodex.child.story.ui.view.video;

import com.melnodex.ui.widget.PullAndLoadListView;

/**
 * Asks the host for the next page when the playlist reaches its end.
 */
class PlaylistLoadMoreListener implements PullAndLoadListView.OnLoadMoreListener {
    final VideoPlayerController controller;

    PlaylistLoadMoreListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadMore() {
        if (controller.controllerCallback != null) {
            controller.controllerCallback.loadNextPage();
        }
    }
}
