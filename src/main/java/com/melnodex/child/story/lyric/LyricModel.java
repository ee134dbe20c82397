/*
 * Groups the shared lyric model types: load states and results, file formats, picture and view
 * modes, song metadata, and LyricProgress, the mutable holder that a provider fills and
 * DrawLyricView reads on every tick and frame. The enums carry no state beyond small helpers.
 */
package com.melnodex.child.story.lyric;

public final class LyricModel {

    public static final String LOG_TAG = "LyricsMgr";

    public static class LyricData {
        boolean valid;
        byte[] data;
    }


    /**
     * DrawLyricView shows search text for SEARCHING, a slogan string for INITIALIZATION, FAIL and
     * CANCEL, and the lyric lines for SUCCESS.
     */
    public static enum LoadState{
        INITIALIZATION, // 初始状态
        SEARCHING, // 正在查找
        SUCCESS,
        FAIL,
        CANCEL;
    }

    /**
     * 歌词类型
     */
    public static enum LyricFormat {
        LRC, // .lrc格式
        LRCX; // .lrcx 格式

        public boolean isLrcx() {
            return this.equals(LRCX);
        }
    }

    /**
     * 歌词图片类型
     */
    public static enum PicType {
        HEADPIC,
        BACKGROUNDPIC;

        /**
         * Returns "" for any constant it does not list, so new constants need a branch here.
         */
        public String getDisplayName() {
            if (this.equals(HEADPIC))
                return "HeadPic";
            if (this.equals(BACKGROUNDPIC))
                return "BackgroundPic";
            return "";
        }
    }

    /*
     * 显示模式
     */
    public static enum ViewMode {
        LIST,
        CONTENT,
        NONE;
    }

    /**
     * 歌词读取结果
     */
    public static enum LoadResult {
        BEGIN,
        /**
         * 加载成功
         */
        SUCCESS,
        /**
         * 加载失败
         */
        FAILED,
        /**
         * 什么也不做
         */
        NONE;
    }

    /**
     * 歌词文件
     */
    public static class LyricFile {
        /* 本地标记 */
        boolean local;
        /* 格式 */
        LyricFormat format;
        /* 歌词文件路径 */
        String path;
    }
    /**
     * Boxed Integer fields start as null, not 0, so unboxing them before assignment throws.
     */
    public static class LineTimes {
        Integer index;
        Integer start;
        Integer end;
    }

    public static class LyricInfo {
        public String title;
        public String album;
        public String artist;

        public LyricInfo(String title, String album, String artist) {
            this.title = title;
            this.album = album;
            this.artist = artist;
        }
    }

    /**
     * Reused as an output parameter; lineIndex is zero-based into the provider's lines, and
     * percent is 0 to 100 after rounding in LyricsData.
     */
    public static class LyricProgress {
        /**
         * 行数
         */
        public int lineIndex;
        /**
         * 百分比
         */
        public int percent;
    }
}
