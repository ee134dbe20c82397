package com.gallavia.ksing.utils.bitmaputil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.gallavia.ksing.utils.HashUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates a simple disk based LRU cache.
 * It has various helper methods to load and store bitmaps.
 */
public class DiskLruCache {
    private static final String TAG = "DiskLruCache";
    /**
     * Initial internal map capacity.
     */
    private static final int INITIAL_CAPACITY = 32;
    /**
     * Load factor of internal map.
     */
    private static final float LOAD_FACTOR = 0.75f;
    /**
     * Limit for max number of files to evict during an eviction pass.
     */
    private static final int MAX_EVICT_COUNT = 4;
    /**
     * Prefix for disk cache filenames.
     */
    private static final String PREFIX = "cache_";
    /**
     * Filter for cache files.
     */
    private static final FilenameFilter CACHE_FILE_FILTER = new CacheFileFilter();
    /**
     * The map for LRU tracking.
     */
    private final Map<String, String> lruMap;
    /**
     * Max maxSize of cache in bytes.
     */
    private long maxSize = 5 * 1024 * 1024; // 5MB
    /**
     * Max entries to maintain in the cache.
     */
    private final int maxEntries = 64;
    /**
     * Actual entry count.
     */
    private int entryCount = 0;
    /**
     * Actual maxSize of all files in the cache.
     */
    private int totalSize = 0;
    /**
     * The directory to use for caching.
     */
    private final File cacheDir;
    /**
     * The compression format used when writing the cache.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    /**
     * The quality factor to use for compressing the cache images.
     */
    private int quality = 70;

    private DiskLruCache(File cacheDir, long totalSize) {
        // Access order: each get moves its entry to the end, so the first entry from the iterator
        // is the least recently used one and trimToSize evicts it. Compound steps also lock on
        // lruMap itself.
        lruMap = Collections.synchronizedMap(new LinkedHashMap<String, String>(INITIAL_CAPACITY, LOAD_FACTOR, true));
        this.cacheDir = cacheDir;
        this.maxSize = totalSize;
    }

    /**
     * Open and create disk lru cache.
     */
//    可用空间 空间是否可写
    public static DiskLruCache open(Context context, File cacheDir, long maxSize) {
        // Returns null when the directory cannot be made or written, or when usable space is not
        // larger than maxSize. Callers must handle a null cache.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        if (cacheDir.isDirectory() && cacheDir.canWrite() &&
                ImageCacheUtil.getUsableSpace(cacheDir) > maxSize) {
            return new DiskLruCache(cacheDir, maxSize);
        }
        return null;
    }

    /**
     * Add a bitmap to the disk cache.
     *
     * @param key    A unique identifier for the bitmap.
     * @param bitmap The bitmap to store.
     */
    public void put(String key, Bitmap bitmap) {
        // The check, write and record steps all hold the map lock, so two puts for one key do not
        // both write the file.
        synchronized (lruMap) {
            // See if the file is already cached
            if (lruMap.get(key) == null) {
                try {
                    final String file = getCacheFilePath(cacheDir, key);
                    // Only a successful compress is recorded and counted toward the limits.
                    if (writeBitmap(bitmap, file)) {
                        addEntry(key, file);
                        // Use the LRU algorithm to trim the cache
                        trimToSize();
                    }
                } catch (final FileNotFoundException ignored) {
                    Log.e(TAG, "Error in put: " + ignored.getMessage());
                } catch (final IOException ignored) {
                    Log.e(TAG, "Error in put: " + ignored.getMessage());
                }
            }
        }
    }

    /**
     * entryCount mirrors the map size. totalSize adds the file's length, which is 0 for a missing
     * file, and as an int it holds byte counts up to about 2 GB.
     */
    private void addEntry(String key, String file) {
        lruMap.put(key, file);
        entryCount = lruMap.size();
        totalSize += new File(file).length();
    }

    /**
     * Evicts at most four eldest entries per call, so the cache can stay over its limit until
     * later puts trim more; e.g. 70 entries after a put drop to 66.
     */
    private void trimToSize() {
        for (int i = 0; i < MAX_EVICT_COUNT; i++) {
            if (entryCount > maxEntries || totalSize > maxSize) {
                Map.Entry<String, String> eldest = lruMap.entrySet().iterator().next();
                File eldestFile = new File(eldest.getValue());
                // The size is read before delete, because length reports 0 once the file is gone.
                long fileSize = eldestFile.length();
                lruMap.remove(eldest.getKey());
                eldestFile.delete();
                entryCount = lruMap.size();
                totalSize -= fileSize;
            } else {
                break;
            }
        }
    }

    /**
     * Get a bitmap from the disk cache.
     *
     * @param key A unique identifier for the bitmap.
     * @return The bitmap or null if not found.
     */
    public Bitmap get(String key) {
        // A map miss falls back to the file on disk. This takes in files from earlier runs, whose
        // map starts empty.
        synchronized (lruMap) {
            final String file = lruMap.get(key);
            if (file != null) {
                return BitmapFactory.decodeFile(file);
            } else {
                final String existingFile = getCacheFilePath(cacheDir, key);
                if (new File(existingFile).exists()) {
                    // The adopted file's length is added to totalSize.
                    addEntry(key, existingFile);
                    return BitmapFactory.decodeFile(existingFile);
                }
                return null;
            }
        }
    }

    /**
     * Checks if a specific key exist in the cache.
     *
     * @param key The unique identifier for the bitmap.
     * @return true if found, false otherwise.
     */
    public boolean contains(String key) {
        synchronized (lruMap) {
            // See if the key is in our LRU Map
            if (lruMap.containsKey(key)) {
                return true;
            }
            // Now see if the it is in the cache dir
            final String existingFile = getCacheFilePath(cacheDir, key);
            // Adopts an existing cache file into the map, as get does, but without decoding it.
            if (new File(existingFile).exists()) {
                addEntry(key, existingFile);
                return true;
            }
            return false;
        }
    }

    /**
     * Clear the disk cache.
     */
    public void clear() {
        // Deletes only files with the cache prefix and resets lruMap, entryCount and totalSize.
        synchronized (lruMap) {
            deleteCacheFiles(cacheDir);
            lruMap.clear();
            entryCount = 0;
            totalSize = 0;
        }
    }

    /**
     * Clears a specific cache directory.
     *
     * @param context     The context to use
     * @param uniqueName A unique cache directory name to append to the app cache directory
     */
    public static void clearCache(final Context context, final String uniqueName) {
        deleteCacheFiles(getDiskCacheDir(context, uniqueName));
    }

    /**
     * Delete the files that compose the disk cache.
     *
     * @param cacheDir Directory to remove
     */
    private static void deleteCacheFiles(final File cacheDir) {
        // listFiles returns null when the directory is missing or cannot be read; nothing is
        // deleted then.
        File[] files = cacheDir.listFiles(CACHE_FILE_FILTER);
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            files[i].delete();
        }
    }

    /**
     * Get a usable cache directory (external if available, internal
     * otherwise).
     *
     * @param context     The context to use
     * @param uniqueName A unique directory name to append to the cache dir
     * @return The cache dir
     */
    public static File getDiskCacheDir(final Context context, final String uniqueName) {
        // Check if media is mounted or storage is built-in, if so, try and use
        // external cache dir
        // otherwise use internal cache dir

        final String cachePath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !ImageCacheUtil.isExternalStorageRemovable() ? ImageCacheUtil.getDiskCacheDir(context).getPath() : context.getCacheDir().getPath();

        // Uses the external cache dir when media is mounted or storage is not removable, else the
        // internal one. uniqueName becomes a subdirectory, e.g. "thumbs" gives ".../thumbs".
        return new File(cachePath + File.separator + uniqueName);
    }

    public String getFilePath(String key) {
        return getCacheFilePath(cacheDir, key);
    }

    /**
     * Creates a constant cache file path given a target cache directory and an
     * image key.
     */
    public static String getCacheFilePath(final File cacheDir, final String key) {
        // The same key always maps to the same file name, and the prefix lets CacheFileFilter find
        // it.
        final String fileName = PREFIX + HashUtil.hash(key);
        return cacheDir.getAbsolutePath() + File.separator + fileName;
    }

    /**
     * Sets the target compression format and quality for images written to the
     * disk cache.
     */
    public void setCompressOptions(final Bitmap.CompressFormat compressFormat, final int quality) {
        // Affects only later writes; files already written keep their format.
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    /**
     * Writes a bitmap to a file. Call on a background thread.
     */
    private boolean writeBitmap(final Bitmap bitmap, final String file) throws IOException, FileNotFoundException {
        OutputStream out = null;
        boolean success = false;
        try {
            // The finally block closes the stream even if compress throws; closing flushes the 8
            // KB buffer. An incomplete file is removed.
            out = new BufferedOutputStream(new FileOutputStream(file), 8192);
            final boolean written = bitmap.compress(compressFormat, quality, out);
            out.close();
            out = null;
            success = written;
            return written;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } finally {
                if (!success) {
                    new File(file).delete();
                }
            }
        }
    }
}
