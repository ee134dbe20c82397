/*
 * Holds the user-facing tip texts shown for missing storage, full storage, network failure and
 * search input, plus the buffer sizes used when downloading, when streaming, and when pausing or
 * resuming playback during buffering.
 */
package com.melnodex.child.story.util;

/**
 * Tip texts and buffer sizes shared by the player, downloads and search.
 */
public class AppConstants {
    public static final String TIP_NO_SDCARD_PLAY = "没有找到存储卡，无法播放";
    public static final String TIP_NO_SDCARD_INIT = "没有找到存储卡，部分功能无法使用";
    public static final String TIP_NO_SPACE = "存储空间不足，请清理后再试";
    public static final String TIP_CHECK_NETWORK = "网络连接失败，请检查网络设置";
    public static final String TIP_PLAYING_FIRST = "已经是第一首了";
    public static final String TIP_SEARCH_NONETWORK = "没有网络连接，无法搜索";
    public static final String TIP_SEARCH_TIP = "请输入搜索内容";
    public static final String TIP_CLEAR_HISTORY = "清除搜索历史";

    // 下载读缓冲
    public static final int BUFFER_DOWNLOADER_LEN = 8 * 1024;
    // 边下边播时每次读入的字节数
    public static final int PLAY_BUFFER_LEN = 16 * 1024;
    // 缓冲余量低于此值时暂停等待，高于 BUFFER_RESUME_LEN 时继续
    public static final int BUFFER_PAUSE_LEN = 2000;
    /**
     * Larger than BUFFER_PAUSE_LEN, so playback does not flip between pausing and resuming around
     * a single level.
     */
    public static final int BUFFER_RESUME_LEN = 5000;
}
