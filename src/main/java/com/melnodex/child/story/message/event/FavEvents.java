/*
 * Holds two immutable events, one for a node added to favourites and one for a node removed, each
 * carrying that node.
 */
package com.melnodex.child.story.message.event;

import com.melnodex.child.story.data.MediaNode;

public class FavEvents {
    public static class FavoriteAddedEvent {
        public final MediaNode node;

        public FavoriteAddedEvent(MediaNode node) {
            this.node = node;
        }
    }

    public static class FavoriteRemovedEvent {
        public final MediaNode node;

        public FavoriteRemovedEvent(MediaNode node) {
            this.node = node;
        }
    }
}
