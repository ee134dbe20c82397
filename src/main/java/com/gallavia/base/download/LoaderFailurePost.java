package com.gallavia.base.download;

class LoaderFailurePost implements Runnable {

    final LoaderSubscriber owner;

    LoaderFailurePost(final LoaderSubscriber owner) {
        this.owner = owner;
    }

    @Override  // java.lang.Runnable
    public void run() {
        // Runs on the main looper after a stream error, a non-2xx response or a failed write; the
        // message is always empty.
        if (this.owner.owner.listener != null) {
            this.owner.owner.listener.onLoadFailed("");
        }
    }
}
