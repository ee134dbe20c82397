/*
 * Runnable that hands one image URL to ImageLoaderUtils.loadImage with an ImagePrefetchListener
 * for this task, run on its own thread by AdLoader.prefetchImage.
 */
package com.melnodex.child.story.ad;

import com.melnodex.child.story.ui.util.ImageLoaderUtils;

class UrlFetchTask implements Runnable {

    final AdLoader owner;
    final String url;

    UrlFetchTask(AdLoader owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        ImageLoaderUtils.loadImage(url, new ImagePrefetchListener(this));
    }

}
