/*
 * Builds the cache file path for one media item at one quality and passes it to AsyncTask2 twice.
 * It first posts a DownloadFinishTask that records the file in AudioController's cache. It then
 * notifies MVCACHE observers with a CacheDownloadStartTask built on the same path.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;

class CacheDownloadRunnable implements Runnable {
    final MvCacheManager owner;
    final MediaNode item;
    final String quality;
        CacheDownloadRunnable(MvCacheManager m, MediaNode it, String ql) {
            owner = m;
            item = it;
            quality = ql;
        }

        @Override
        public void run() {
            // The path is cache directory 2 followed directly by tableId, an underscore, the
            // quality and .mp4, so tableId 42 at quality MP4 ends in 42_MP4.mp4.
            final String path = DataPathProvider.getCacheDir(2) + item.tableId
                    + "_" + quality + ".mp4";

            AsyncTask2.getInstance().post(new DownloadFinishTask(this, path));

            // The start notice is sent after the finish task is posted, and both carry the same
            // path string.
            AsyncTask2.getInstance().notifyObservers(EventType.OBSERVER_MVCACHE, new CacheDownloadStartTask(this, path));
        }
    }
