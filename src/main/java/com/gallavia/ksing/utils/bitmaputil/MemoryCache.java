package com.gallavia.ksing.utils.bitmaputil;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * LRU memory cache whose capacity counts bytes, not entries.
 */
class MemoryCache extends LruCache<String, Bitmap> {
    final ImageCache owner;

    MemoryCache(ImageCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    /**
     * Measure item size in bytes rather than units which is more practical
     * for a bitmap cache
     */
    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // The size must stay the same while an entry is cached, because LruCache subtracts that
        // same value when removing it.
        return bitmapSize(key, bitmap);
    }

    protected int bitmapSize(String key, Bitmap bitmap) {
        return ImageCacheUtil.getBitmapSize(bitmap);
    }
}
