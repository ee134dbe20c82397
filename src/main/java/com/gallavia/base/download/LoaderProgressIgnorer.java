/*
 * Progress listener for FileLoader downloads that ignores every update, including the final one
 * with done set.
 */
package com.gallavia.base.download;

import com.gallavia.base.net.progress.ProgressListener;

class LoaderProgressIgnorer implements ProgressListener {

    final FileLoader owner;

    LoaderProgressIgnorer(final FileLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(final long curSize, final long totalSize, final boolean done) {
    }
}
