/*
 * Holds app-wide constants: a debug switch, the page size for paged loading, the remote config
 * endpoint, and a broadcast action for controlling the audio player with its extra key and command
 * codes.
 */
package com.gallavia.base;

public class AppConstants {
    public static final Boolean D = false;

    /**
     * 分页加载时每次请求的记录数
     */
    public static final int pageCount = 20;
    public static final String HOST_URL = "http://api.config-service.example/api/getconfig.php";

    public static final String ACTION_AUDIO_PLAYER_CONTROL = "com.gallavia.yage.audioplayer.control";
    public static final String ACTION_AUDIO_PLAYER_CONTROL_EXTRA = "audioplayer.extra";

    public static final int ACTION_AUDIO_PLAYER_CONTROL_PLAY = 0x02;
    public static final int ACTION_AUDIO_PLAYER_CONTROL_PAUSE = 0x04;
    public static final int ACTION_AUDIO_PLAYER_CONTROL_STOP = 0x08;
}
