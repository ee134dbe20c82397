/*
 * Main-thread task telling CachedFileLoader's current listener, if any, that no cache file could
 * be resolved for the URL.
 */
package com.gallavia.base.download;

class ErrorNotifier implements Runnable {

    final CachedFileLoader owner;

    ErrorNotifier(final CachedFileLoader owner) {
        this.owner = owner;
    }

    @Override  // java.lang.Runnable
    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onLoadFailed("");
        }
    }
}
