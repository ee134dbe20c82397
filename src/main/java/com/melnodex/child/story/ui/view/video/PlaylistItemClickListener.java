package com.melnodex.child.story.ui.view.video;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a playlist row plays that item.
 */
class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final VideoPlayerController controller;

    PlaylistItemClickListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - controller.playlistView.getHeaderViewsCount();
        if (controller.controllerCallback != null && index >= 0) {
            controller.controllerCallback.playAt(index);
        }
    }
}
