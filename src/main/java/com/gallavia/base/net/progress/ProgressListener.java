/*
 * Callback receiving the bytes read so far, the expected total, and whether the body has been
 * fully read.
 */
package com.gallavia.base.net.progress;

public interface ProgressListener {
    void onProgress(long hasRead, long total, boolean done);
}
