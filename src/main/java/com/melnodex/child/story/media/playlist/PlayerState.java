/*
 * Player lifecycle states, from ad display and preparation through playback to completion.
 */
package com.melnodex.child.story.media.playlist;

public enum PlayerState {

    ADSHOW,
    STOPPED,
    PAUSED,
    PLAYING,
    BUFFERING,
    PREPAREING,
    PREPARED,
    TRACKEND,
    SEEKING,
    DLOADCOMPELETE,
    ERROR,
    COMPLETED

}
