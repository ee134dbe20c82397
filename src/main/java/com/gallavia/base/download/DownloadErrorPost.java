/*
 * Main-thread task telling CachedFileLoader's current listener, if still set, that the stream
 * failed, with an empty message.
 */
package com.gallavia.base.download;

class DownloadErrorPost implements Runnable {

    final DownloadSubscriber owner;

    DownloadErrorPost(final DownloadSubscriber owner) {
        this.owner = owner;
    }

    @Override  // java.lang.Runnable
    public void run() {
        if (this.owner.owner.listener != null) {
            this.owner.owner.listener.onLoadFailed("");
        }
    }
}
