/*
 * Playback modes that PlayList.next switches on when it moves its cursor.
 */
package com.melnodex.child.story.media.playlist;

public enum PlayMode {
    ORDER,
    CIRCLE,
    SINGLE
}
