/*
 * Main-thread task handing the written cache file to CachedFileLoader's listener, checking again
 * that one is still set.
 */
package com.gallavia.base.download;

class DownloadSuccessPost implements Runnable {

    final DownloadSubscriber owner;

    DownloadSuccessPost(final DownloadSubscriber owner) {
        this.owner = owner;
    }

    @Override  // java.lang.Runnable
    public void run() {
        if (this.owner.owner.listener != null) {
            this.owner.owner.listener.onFileLoaded(this.owner.file);
        }
    }
}
