/*
 * Main-thread task reporting an unsuccessful HTTP response or failed write to the loader's current
 * listener, if still set.
 */
package com.gallavia.base.download;

class DownloadFailurePost implements Runnable {

    final DownloadSubscriber owner;

    DownloadFailurePost(final DownloadSubscriber owner) {
        this.owner = owner;
    }

    @Override  // java.lang.Runnable
    public void run() {
        if (this.owner.owner.listener != null) {
            this.owner.owner.listener.onLoadFailed("");
        }
    }
}
