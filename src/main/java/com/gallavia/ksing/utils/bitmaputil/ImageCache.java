package com.gallavia.ksing.utils.bitmaputil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.File;

/**
 * This class holds our bitmap caches (memory and disk).
 */
public class ImageCache {
    private static final String TAG = "ImageCache";
    // Default memory cache 默认的内存缓存
    private static final int DEFAULT_MEM_CACHE_SIZE = 1024 * 1024 * 5; // 5MB
    // Default disk cache size 默认的磁盘缓存
    private static final int DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 10; // 10MB
    // Compression settings when writing images to disk cache
    //默认的压缩设置
    private static final CompressFormat DEFAULT_COMPRESS_FORMAT = CompressFormat.JPEG;
    private static final int DEFAULT_COMPRESS_QUALITY = 70;
    // Constants to easily toggle various caches
    //默认的缓存开启
    private static final boolean DEFAULT_MEM_CACHE_ENABLED = true;
    private static final boolean DEFAULT_DISK_CACHE_ENABLED = true;
    private static final boolean DEFAULT_INIT_DISK_CACHE_ON_CREATE = false;
    //图片缓存 内存缓存 和本地缓存
    private DiskLruCache diskCache;
    private LruCache<String, Bitmap> memoryCache;

    //构造器 初始化图片缓存设置
    public ImageCache(Context context, String uniqueName) {
        init(context, new ImageCacheParams(uniqueName));
    }

    public ImageCache(Context context, ImageCacheParams cacheParams) {
        init(context, cacheParams);
    }

    /**
     * 获取内存和磁盘缓存
     */
    public static ImageCache getInstance(FragmentActivity activity, String uniqueName) {
        return getInstance(activity, new ImageCacheParams(uniqueName));
    }

    // 从保留的Fragment中取出缓存，没有则新建
    public static ImageCache getInstance(FragmentActivity activity, ImageCacheParams cacheParams) {
        // The cache lives in a retained fragment, so it outlives configuration changes. The first
        // caller's params win, and later params are ignored.
        RetainFragment retainFragment = RetainFragment.findOrCreate(activity.getSupportFragmentManager());
        ImageCache con = (ImageCache) retainFragment.getObject();
        if (con == null) {
            con = new ImageCache(activity, cacheParams);
            retainFragment.setObject(con);
        }
        return con;
    }

    /**
     * An exception leaves any cache not yet built as null; every getter checks for null.
     */
    private void init(Context context, ImageCacheParams cacheParams) {
        try {
            // Set up disk cache本地缓存设置
            File diskCacheDir = DiskLruCache.getDiskCacheDir(context, cacheParams.cacheDir);
            if (cacheParams.diskCacheEnabled) {
                // open returns null when the directory is unusable or has no more free space than
                // diskCacheSize. The cache then works from memory only.
                diskCache = DiskLruCache.open(context, diskCacheDir, cacheParams.diskCacheSize);
                if (diskCache != null) {
                    diskCache.setCompressOptions(cacheParams.compressFormat, cacheParams.compressQuality);
                    // False by default, so files from earlier runs are kept and reused.
                    if (cacheParams.initDiskCacheOnCreate) {
                        // Clear the disk cache on create
                        diskCache.clear();
                    }
                }
            }

            // Set up memory cache 内存缓存
            if (cacheParams.memCacheEnabled) {
                // memCacheSize is in bytes because MemoryCache sizes bitmaps in bytes; the default
                // is 5 MB.
                memoryCache = new MemoryCache(this, cacheParams.memCacheSize);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Adds a bitmap to both memory and disk cache.
     *
     * @param data   Unique identifier for the bitmap to store
     * @param value The bitmap drawable to store
     */
    public void addBitmapToCache(String data, Bitmap value) {
        // A null key or bitmap is ignored.
        if (data == null || value == null) {
            return;
        }

        // Add to memory cache
        //内存缓存 不存在则添加
        if (memoryCache != null) {
            // An existing memory entry is not replaced, so a new bitmap under the same key is
            // dropped until the old one is evicted.
            if (memoryCache.get(data) == null) {
                memoryCache.put(data, value);
            }
        }

        // Add to disk cache
        //磁盘缓存 不存在则添加
        if (diskCache != null && !diskCache.contains(data)) {
            diskCache.put(data, value);
        }
    }

    /**
     * Get from memory cache.
     *
     * @param data Unique identifier for which item to get
     * @return The bitmap found in cache, null if not in cache
     */
    public Bitmap getBitmapFromMemCache(String data) {
        if (memoryCache != null) {
            final Bitmap memBitmap = memoryCache.get(data);
            if (memBitmap != null) {
                Log.d(TAG, "Memory cache hit");
                return memBitmap;
            }
        }
        return null;
    }

    /**
     * Get from disk cache.
     *
     * @param data Unique identifier for which item to get
     * @return The bitmap, or null if not found
     */
    public Bitmap getBitmapFromDiskCache(String data) {
        if (diskCache != null) {
            // Decodes the file on the calling thread, and the result is not added to the memory
            // cache.
            return diskCache.get(data);
        }
        return null;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Either cache may be missing here; disk files go first, then memory is emptied.
        if (diskCache != null) {
            diskCache.clear();
        }
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }

    /**
     * A holder class that contains cache parameters.
     */
    public static class ImageCacheParams {

        /**
         * Sizes are in bytes: 5 MB memory and 10 MB disk by default, JPEG at quality 70.
         */
        public int memCacheSize = DEFAULT_MEM_CACHE_SIZE;
        public int diskCacheSize = DEFAULT_DISK_CACHE_SIZE;
        public String cacheDir;
        public CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
        public int compressQuality = DEFAULT_COMPRESS_QUALITY;
        public boolean memCacheEnabled = DEFAULT_MEM_CACHE_ENABLED;
        public boolean diskCacheEnabled = DEFAULT_DISK_CACHE_ENABLED;
        public boolean initDiskCacheOnCreate = DEFAULT_INIT_DISK_CACHE_ON_CREATE;

        public ImageCacheParams(String cacheDir) {
            this.cacheDir = cacheDir;
        }
    }
}
