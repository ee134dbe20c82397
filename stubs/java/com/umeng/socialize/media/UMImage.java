/*
 * Stand-in for the Umeng share SDK, which is not served: an image to share, from a resource or a
 * URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public CompressStyle compressStyle;
    private final Object source;

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public enum CompressStyle {
        QUALITY
    }
}
