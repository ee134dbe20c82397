package com.gallavia.ksing.player;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks to play and the one playing now.
 */
public class PlayerQueue {

    public static class QueueItem {
        public final String url;

        public QueueItem(String url) {
            this.url = url;
        }
    }

    private final List<QueueItem> items = new ArrayList<QueueItem>();
    private int current = -1;

    public synchronized QueueItem getTrack() {
        return current >= 0 && current < items.size() ? items.get(current) : null;
    }

    /**
     * Makes the item the current track, adding it when it is not queued yet.
     */
    public synchronized void setTrack(QueueItem track) {
        int index = items.indexOf(track);
        if (index < 0) {
            items.add(track);
            index = items.size() - 1;
        }
        current = index;
    }

    public synchronized QueueItem next() {
        if (!items.isEmpty()) {
            current = (current + 1) % items.size();
        }
        return getTrack();
    }

    public synchronized QueueItem previous() {
        if (!items.isEmpty()) {
            current = (current - 1 + items.size()) % items.size();
        }
        return getTrack();
    }
}
