/*
 * Contract for writing a media stream into a local cache file, where a partial file carries
 * EXT_UNFINISH and a complete one EXT_FINISH. setMvInfo picks the current node; create or load
 * opens the file, appends write at byte offsets, and the save, break, reset and release calls end
 * or restart a session.
 */
package com.melnodex.child.story.mvcache.cachefile;

import android.net.Uri;

import com.melnodex.child.story.data.MediaNode;

import java.io.File;

public interface CacheFileProxy {
    public static final String EXT_UNFINISH = ".cat";
    public static final String EXT_FINISH = ".mp4";

    void appendCacheToFile(MediaNode mv, byte[] firstData, int size, long range);

    void createCacheFile(MediaNode mv, byte[] firstData, long filelength, long rangeStart);

    void reset(boolean break_cache);

    boolean hasCacheFile(MediaNode mv);

    Uri getUnfinishUri();

    /**
     * 下载中断，保存文件供下次下载继续（未完成）
     */
    void saveUnfinishCacheFile(MediaNode mv);

    void breakCacheFile();

    void saveFinishCacheFile(MediaNode mv);

    File getUnfinishFile(MediaNode mv);

    void release();

    Uri getFinishUri();

    String moveToCacheDir();

    void loadCacheFileToAppend(MediaNode mv, int beginPos, long fileTotalSize);

    void setMvInfo(MediaNode mv, String quality);
}
