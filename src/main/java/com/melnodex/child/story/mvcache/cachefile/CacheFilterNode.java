/*
 * Mutable record of one cache file: the node's tableId, quality label, path, bytes on disk and
 * full source size. CacheFileWriter keeps a single instance and passes it to each listener
 * callback, overwriting fields as it goes.
 */
package com.melnodex.child.story.mvcache.cachefile;

/**
 * 视频缓存文件数据类
 */
public final class CacheFilterNode {
    public long cacheId;

    /**
     * 视频质量
     */
    public String quality;
    /**
     * 视频缓存文件路径
     */
    public String cacheFile;
    /**
     * 视频缓存文件大小
     */
    public long cacheFileSize;

    /**
     * 视频原地址大小
     */
    public long urlContentSize;

    @Override
    public String toString() {
        return "CacheFilterNode [cacheId=" + cacheId +
                ",\n quality=" + quality +
                ",\n cacheFile=" + cacheFile + ",\n cacheFileSize=" + cacheFileSize + ",\n urlContentSize=" + urlContentSize + "]";
    }
}
