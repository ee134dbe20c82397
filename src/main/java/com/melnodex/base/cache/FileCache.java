package com.melnodex.base.cache;

import com.melnodex.child.story.App;
import com.melnodex.core.file.IoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps small texts (saved playlists and the like) under a key, one file per key in the app's
 * private files directory.
 */
public class FileCache {

    private static final String DIR_NAME = "filecache";

    private static File fileOf(String key) {
        File dir = new File(App.getContext().getFilesDir(), DIR_NAME);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    /** The text last written under key, or null. */
    public static String readText(String key) {
        return com.melnodex.core.file.FileCache.readText(fileOf(key).getPath());
    }

    /**
     * Writes to a temporary file first, so a reader never sees a half-written text.
     */
    public static synchronized boolean writeText(String key, String text) {
        File target = fileOf(key);
        File tmp = new File(target.getPath() + ".tmp");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write((text == null ? "" : text).getBytes("UTF-8"));
            out.close();
            out = null;
            return com.melnodex.core.file.FileCache.moveFile(tmp.getPath(), target.getPath(), true);
        } catch (IOException e) {
            tmp.delete();
            return false;
        } finally {
            IoUtil.closeQuietly(out);
        }
    }
}
