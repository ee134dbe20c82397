package com.gallavia.ksing.utils.bitmaputil;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.net.URLDecoder;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public class ImageCacheUtil {

    public static final int IO_BUFFER_SIZE = 8192;

    private ImageCacheUtil() {

    }

    /**
     * HTTP keep-alive is turned off only on releases before Froyo. Later releases leave the system
     * property untouched.
     */
    public static void disableKeepAliveIfOld() {
        if (isBeforeFroyo()) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    @SuppressLint("NewApi")
    public static int getBitmapSize(Bitmap bitmap) {
        // Size is row stride times height, padding included. For example, a 100x50 ARGB_8888
        // bitmap has 400-byte rows, giving 20000 bytes.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Check if external storage is built-in or removable.
     *
     * @return True if external storage is removable (like an SD card), false * otherwise.
     */
    @SuppressLint("NewApi")
    public static boolean isExternalStorageRemovable() {
        // Environment.isExternalStorageRemovable exists only from API 9, so older releases are
        // treated as removable.
        if (Build.VERSION.SDK_INT >= 9) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    /**
     * Get the image cache directory on external storage.
     *
     * @param context The context to use
     * @return The image cache dir
     */
    @SuppressLint("NewApi")
    public static File getDiskCacheDir(Context context) {
        File f;
        // The path is fixed under the external storage root. The context is not used, and the
        // directory is not created here.
        f = new File(Environment.getExternalStorageDirectory().getPath() + "/kshare/cache/imagecache/");
        return f;
    }

    /**
     * Returns the number of usable bytes on the file system holding the given path.
     */
    @SuppressLint("NewApi")
    public static long getUsableSpace(File path) {
        if (Build.VERSION.SDK_INT >= 9) {
            return path.getUsableSpace();
        }
        // File.getUsableSpace needs API 9. Below that, block size and available blocks are both
        // cast to long before multiplying, so large volumes do not overflow int.
        final StatFs stats = new StatFs(path.getPath());
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

    public static int getMemoryClass2(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }

    /**
     * Check if the OS version is older than Froyo.
     *
     * @return True before Froyo
     */
    public static boolean isBeforeFroyo() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO;
    }

    /**
     * Parse a query string of the form "key=value&key=value" into a bundle of decoded values.
     */
    public static Bundle parseUrlParams(final String url_params) {
        // Null or empty input yields an empty bundle. A key that appears twice keeps its last
        // value.
        Bundle retval = new Bundle();
        if (!TextUtils.isEmpty(url_params)) {
            String[] arr_params = url_params.split("&");
            for (String vp : arr_params) {
                String[] params = vp.split("=");
                retval.putString(URLDecoder.decode(params[0]), params.length > 1 ? URLDecoder.decode(params[1]) : "");
            }
        }
        return retval;
    }

}
