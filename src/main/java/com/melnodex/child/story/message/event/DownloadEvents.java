/*
 * Wraps the node whose download changed in an immutable event, and getNode hands it to
 * subscribers.
 */
package com.melnodex.child.story.message.event;

import com.melnodex.child.story.data.MediaNode;

public class DownloadEvents {
    /**
     * A download made progress or finished.
     */
    public static class DownloadUpdateEvent {
        private final MediaNode node;

        public DownloadUpdateEvent(MediaNode node) {
            this.node = node;
        }

        public MediaNode getNode() {
            return node;
        }
    }
}
