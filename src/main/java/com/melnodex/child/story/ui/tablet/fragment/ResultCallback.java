/*
 * Forwards ContentAdapter events from a MoreVideoView panel's list. Reaching the end loads the
 * next page, a tap plays that video, a long press does nothing, and a download request queues the
 * video with FavoriteManager.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.ui.tablet.adapter.ContentAdapter;

class ResultCallback implements ContentAdapter.ContentListener {

    final MoreVideoView panel;

    ResultCallback(MoreVideoView panel){
        this.panel = panel;
    }

    @Override
    public void onLoadMore() {
        panel.loadVideoList();
    }

    @Override
    public void onItemClick(int pos) {
        panel.playVideo(pos);
    }

    @Override
    public void onItemLongClick(int pos) {

    }

    @Override
    public void onItemDownload(int pos) {
        // Positions outside videoList are ignored.
        if (pos >= 0 && pos < panel.videoList.size()) {
            MediaNode video = (MediaNode) panel.videoList.get(pos);
            // The panel's item adapter is attached to the node before it is queued.
            video.player = panel.getItemAdapter();
            FavoriteManager.getInstance().queueDownload(panel.activity, video);
        }
    }
}
