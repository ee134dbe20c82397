/*
 * Small file helpers. One lists a directory without ever returning null. The other copies one file
 * onto another and removes the partial result on an I/O error. Streams are closed quietly after
 * the result is decided.
 */
package com.melnodex.child.story.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Files of a directory; an empty array when the path is no directory.
     */
    public static File[] listFiles(String dir) {
        // File.listFiles gives null for a missing path, a plain file or an unreadable directory,
        // and each of these becomes an empty array.
        File[] files = dir == null ? null : new File(dir).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Copies src over dst. On failure the partial copy is deleted.
     */
    public static boolean copyFile(File src, File dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // An existing dst is truncated and written over.
            out = new FileOutputStream(dst);
            byte[] buf = new byte[AppConstants.BUFFER_DOWNLOADER_LEN];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            dst.delete();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Close errors are ignored so they cannot change copyFile's result.
     */
    private static void close(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException e) {
        }
    }
}
