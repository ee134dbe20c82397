/*
 * Runs the full clear-cache action and reports the freed space as user text. For example,
 * 3,145,728 bytes freed shows as 3.0 megabytes.
 */
package com.melnodex.child.story.util;

import android.content.Context;

import com.melnodex.child.story.data.config.DataPathProvider;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Locale;

/**
 * The clear-cache action: image cache, MV cache and temp files. Returns the text to show.
 */
public class CacheUtils {

    public static String clearCache(Context context) {
        long freed = CacheCleaner.clean(context);
        freed += CacheCleaner.deleteContents(new File(DataPathProvider.getDir(13)));
        ImageLoader loader = ImageLoader.getInstance();
        // The image loader's disk cache is only counted and cleared once the loader is
        // initialised. Its size is read before clearDiskCache empties it.
        if (loader.isInited()) {
            freed += CacheCleaner.deleteContents(loader.getDiskCache().getDirectory());
            loader.clearDiskCache();
            loader.clearMemoryCache();
        }
        // Locale.US keeps the dot as the decimal point, whatever the device language.
        return String.format(Locale.US, "已清除%.1fM缓存", freed / (1024f * 1024f));
    }
}
