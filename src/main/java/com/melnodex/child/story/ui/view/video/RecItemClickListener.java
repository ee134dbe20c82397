package com.melnodex.child.story.ui.view.video;

import android.view.View;

import com.melnodex.child.story.data.MediaNode;

/**
 * A tap on a recommended album switches the playlist to it.
 */
class RecItemClickListener implements View.OnClickListener {
    final VideoPlayerController controller;
    final MediaNode item;

    RecItemClickListener(VideoPlayerController controller, MediaNode item) {
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (controller.selectedIndex == item.tableId || controller.controllerCallback == null) {
            return;
        }
        controller.highlightRecommendation(item.tableId);
        controller.controllerCallback.switchPlayList(item.tableId, true);
    }
}
