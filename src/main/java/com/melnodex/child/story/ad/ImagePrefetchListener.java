package com.melnodex.child.story.ad;

import android.graphics.Bitmap;
import android.view.View;

import com.melnodex.base.log.Logger;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Prefetch of an ad image into the image cache, so the ad shows at once later.
 */
class ImagePrefetchListener extends SimpleImageLoadingListener {
    final UrlFetchTask task;

    ImagePrefetchListener(UrlFetchTask task) {
        this.task = task;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Logger.debug("AdDebug", "prefetched " + imageUri);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Logger.debug("AdDebug", "prefetch failed " + imageUri);
    }
}
