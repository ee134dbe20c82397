/*
 * Main-thread task giving the written file to the download's callback; it is posted only after
 * that callback was found non-null.
 */
package com.gallavia.base.download;

class LoaderSuccessPost implements Runnable {

    final LoaderSubscriber owner;

    LoaderSuccessPost(final LoaderSubscriber owner) {
        this.owner = owner;
    }

    @Override  // java.lang.Runnable
    public void run() {
        this.owner.owner.listener.onFileLoaded(this.owner.file);
    }
}
