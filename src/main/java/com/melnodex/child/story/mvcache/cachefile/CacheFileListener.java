/*
 * Callbacks a cache writer fires, each passing one shared CacheFilterNode, as a cache file is
 * started, reopened, grown, saved, failed or stopped.
 */
package com.melnodex.child.story.mvcache.cachefile;

public interface CacheFileListener {
    void onCacheStart(CacheFilterNode cache);

    void onCacheProgress(CacheFilterNode cache, int progress);

    void onCacheAppend(CacheFilterNode cache, long fileSize);

    void onCacheError(CacheFilterNode cache, Exception e);

    void onCacheSaved(CacheFilterNode cache);

    void onCacheFinished(CacheFilterNode cache);
}
