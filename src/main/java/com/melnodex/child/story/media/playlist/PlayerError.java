/*
 * Kinds of player failure, from missing files to network and storage errors.
 */
package com.melnodex.child.story.media.playlist;

public enum PlayerError {
    File_NotFound,
    FileType_NotSupported,
    Retry_Error,
    MediaPlayer_Error,
    Network_Error,
    SD_Error,
    Not_Enough_Space
}
