/*
 * Deletes each file in cache directory 13 whose last-modified time is more than seven days before
 * the current time, then logs how many files matched.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.util.FileUtils;
import com.melnodex.base.log.Logger;

import java.io.File;

/**
 * 自动清理一周以前的缓存文件
 */
class ClearOldCacheRunnable implements Runnable {

    final MvCacheManager owner;

    ClearOldCacheRunnable(MvCacheManager m) {
        owner = m;
    }

    @Override
    public void run() {
        File[] fs = FileUtils.listFiles(DataPathProvider.getCacheDir(13));
        // A null or empty listing means there is nothing to clear, so the scan is skipped.
        if (fs != null && fs.length > 0) {
            try {
                // Seven days in milliseconds is 7*24*3600*1000 = 604,800,000, and the L suffix
                // makes the product a long.
                long w = 7 * 24 * 3600 * 1000L;
                int count = 0;
                for (int i = fs.length - 1; i >= 0; i--) {
                    File f = fs[i];
                    // The current time is read again for each file, and count goes up for each
                    // matching file whatever delete returns.
                    if (System.currentTimeMillis() - f.lastModified() > w) {
                        count++;
                        f.delete();
                    }
                }

                Logger.debug("Video_mvcachemgr", "-----autoClearOldCacheFiles--count=" + count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
