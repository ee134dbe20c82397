/*
 * Chooses app folders for HTTP caching and downloads, names cached files after an MD5 of their
 * URL, and writes byte arrays to disk; each folder getter calls mkdirs before returning.
 */
package com.gallavia.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtils {

    /**
     * Http 缓存目录
     */
    public static File getCacheDir(Context context) {
        return mkdirs(new File(context.getCacheDir(), "http"));
    }

    /**
     * 下载文件目录
     */
    public static File getDownloadDir(Context context) {
        File base = context.getExternalFilesDir(null);
        // When getExternalFilesDir returns null, the folder goes under internal files storage
        // instead.
        return mkdirs(new File(base != null ? base : context.getFilesDir(), "download"));
    }

    /**
     * 以 url 的摘要作为文件名，保留原扩展名；目录为空时返回 null
     */
    public static File getCacheFile(File dir, String url) {
        // A null url also gives null.
        if (dir == null || url == null) {
            return null;
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        int dot = path.lastIndexOf('.');
        // A dot counts as an extension only if it comes after the last slash: .../song.mp3?ts=1
        // gives .mp3, while .../v1.2/file gives none.
        String ext = dot > path.lastIndexOf('/') && dot >= 0 ? path.substring(dot) : "";
        // The hash covers the whole URL, query included, so the same file with a different ts
        // parameter gets a separate cache file.
        return new File(dir, md5(url) + ext);
    }

    public static boolean writeToFile(byte[] data, String path) {
        File file = new File(path);
        mkdirs(file.getParentFile());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            return true;
        } catch (IOException e) {
            // A failed write deletes the partly written file and returns false; an error on close
            // is ignored and does not change the result.
            file.delete();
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

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // %032x keeps leading zeros, so the name is 32 hex digits; if hashing throws, the
            // decimal hashCode is used instead.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    private static File mkdirs(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
