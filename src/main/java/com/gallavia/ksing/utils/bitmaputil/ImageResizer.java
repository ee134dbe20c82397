package com.gallavia.ksing.utils.bitmaputil;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Base of the image workers: turns the data given to it (a resource id, a path) into a bitmap.
 */
public abstract class ImageResizer {
    protected Context context;

    public ImageResizer(Context context) {
        this.context = context;
    }

    protected abstract Bitmap processBitmap(Object data);
}
