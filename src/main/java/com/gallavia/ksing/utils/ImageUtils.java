/*
 * Bitmap helpers for screenshots: stamping a watermark onto a copy, giving the cache folder for
 * screenshots, and writing a bitmap to disk as JPEG.
 */
package com.gallavia.ksing.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Draws the mark in the bottom right corner of a copy of src.
     */
    public static Bitmap addWatermark(Bitmap src, Bitmap mark) {
        // The copy is mutable so the Canvas can draw on it, and src stays unchanged.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // For a 720×1280 image and a 100×40 mark, the mark is drawn at (620, 1240); a mark larger
        // than src gets a negative offset and is partly cut off.
        canvas.drawBitmap(mark, result.getWidth() - mark.getWidth(), result.getHeight() - mark.getHeight(), null);
        return result;
    }

    public static String getScreenshotDir() {
        return StorageUtil.getCacheRoot() + "/screenshot";
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        // Creates any missing parent folders first; the result is ignored, so a failure shows up
        // as an IOException when the file is opened.
        file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90 drops any transparency; the method returns whatever compress
            // reports.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
