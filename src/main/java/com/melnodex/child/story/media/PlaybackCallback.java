package com.melnodex.child.story.media;

import com.melnodex.child.story.data.MediaNode;

/**
 * Told about the progress of a node's play or download, e.g. so a list can redraw its row.
 */
public interface PlaybackCallback {
    void onProgress(int progress, int total, MediaNode node);
}
