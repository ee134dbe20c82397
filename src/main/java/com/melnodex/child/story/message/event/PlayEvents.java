/*
 * Wraps the playlist that replaced the old one in an immutable event, read back through
 * getPlayList.
 */
package com.melnodex.child.story.message.event;

import com.melnodex.child.story.media.playlist.PlayList;

public class PlayEvents {
    /**
     * The current playlist was replaced.
     */
    public static class PlaylistChangedEvent {
        private final PlayList playList;

        public PlaylistChangedEvent(PlayList playList) {
            this.playList = playList;
        }

        public PlayList getPlayList() {
            return playList;
        }
    }
}
