/*
 * Runnable that forwards its stored URL to the manager's loadUrl on whichever thread runs it.
 */
package com.melnodex.child.story.mvcache;

//加载URL

class LoadUrlRunnable implements Runnable {
    final MvCacheManager owner;
    final String url;
    LoadUrlRunnable(final MvCacheManager m, final String ur) {
        owner = m;
        url = ur;
    }

    @Override
    public void run() {
        owner.loadUrl(url);
    }
}
