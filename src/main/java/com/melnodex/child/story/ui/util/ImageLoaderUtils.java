/*
 * Initializes the shared ImageLoader singleton with one fixed configuration and builds
 * DisplayImageOptions on a common base: one placeholder for loading, empty URI and failure, the
 * chosen memory and disk caching, and RGB_565 bitmaps. Optional displayers round the corners or
 * draw a bordered circle. The displayImage and loadImage wrappers forward to the singleton, so
 * init must run before any of them.
 */
package com.melnodex.child.story.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The app's use of Universal Image Loader: one configuration, and display options built from a
 * placeholder image.
 */
public class ImageLoaderUtils {

    /**
     * No placeholder (0), no rounding, both caches on; it is also the configuration's default, so
     * displayImage without options uses it as well.
     */
    private static final DisplayImageOptions DEFAULT_OPTIONS = buildOptions(0, 0, true, true);

    public static void init(Context context) {
        // Three loader threads, only one cached size per image in memory, and a disk cache of 50 *
        // 1024 * 1024 = 52,428,800 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .defaultDisplayImageOptions(DEFAULT_OPTIONS)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * defaultRes shows while loading and on failure (0 for none); a cornerRadius above 0 rounds
     * the corners.
     */
    public static DisplayImageOptions buildOptions(int defaultRes, int cornerRadius, boolean memoryCache, boolean diskCache) {
        DisplayImageOptions.Builder builder = builder(defaultRes, memoryCache, diskCache);
        // A radius of 0 or less keeps the builder's default displayer, so the image is shown with
        // square corners.
        if (cornerRadius > 0) {
            builder.displayer(new RoundedBitmapDisplayer(cornerRadius));
        }
        return builder.build();
    }

    /**
     * A circular image with a white border of strokeWidth pixels.
     */
    public static DisplayImageOptions createRoundIcon(int defaultRes, int strokeWidth, boolean memoryCache, boolean diskCache) {
        // 0xFFFFFFFF is opaque white in ARGB, the colour of the border drawn around the circle.
        return builder(defaultRes, memoryCache, diskCache)
                .displayer(new CircleBitmapDisplayer(0xFFFFFFFF, strokeWidth)).build();
    }

    /**
     * RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888 but has no alpha channel, so
     * transparent areas of an image are not kept.
     */
    private static DisplayImageOptions.Builder builder(int defaultRes, boolean memoryCache, boolean diskCache) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .cacheInMemory(memoryCache)
                .cacheOnDisk(diskCache)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    public static void displayImage(String url, ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }

    public static void displayImage(String url, ImageView view, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    /**
     * A defaultRes other than 0 replaces the placeholder of the options.
     */
    public static void displayImage(String url, ImageView view, DisplayImageOptions options, int defaultRes) {
        if (defaultRes != 0) {
            // A new options object is built from a copy of the given ones, so the caller's options
            // keep their own placeholder for later uses.
            options = new DisplayImageOptions.Builder().cloneFrom(options)
                    .showImageOnLoading(defaultRes)
                    .showImageForEmptyUri(defaultRes)
                    .showImageOnFail(defaultRes).build();
        }
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    public static void displayImageWithListener(String url, ImageView view, ImageLoadingListener listener) {
        // Always uses DEFAULT_OPTIONS, so no placeholder is shown; the listener is told of start,
        // completion, failure and cancellation.
        ImageLoader.getInstance().displayImage(url, view, DEFAULT_OPTIONS, listener);
    }

    /**
     * Loads into the caches without a view, e.g. to prefetch an ad image.
     */
    public static void loadImage(String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(url, DEFAULT_OPTIONS, listener);
    }
}
