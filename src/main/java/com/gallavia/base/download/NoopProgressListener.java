/*
 * Progress listener for CachedFileLoader downloads; it ignores every update, so listeners learn
 * only the final success or failure.
 */
package com.gallavia.base.download;

import com.gallavia.base.net.progress.ProgressListener;

class NoopProgressListener implements ProgressListener {

    final CachedFileLoader owner;

    NoopProgressListener(final CachedFileLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(final long curSize, final long totalSize, final boolean done) {
    }
}
