/*
 * Accepts only file names starting with "cache_", the prefix DiskLruCache gives its files.
 */
package com.gallavia.ksing.utils.bitmaputil;

import java.io.File;
import java.io.FilenameFilter;

final class CacheFileFilter implements FilenameFilter {
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean accept(final File dir, final String filename) {
        return filename.startsWith("cache_");
    }
}
