package com.melnodex.core.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * File operations by path. Failures give false, 0 or null rather than throwing.
 */
public class FileCache {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** The file's length in bytes; 0 when it does not exist. */
    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    public static long getSize(String path) {
        return getFileSize(path);
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean delete(String path) {
        return path != null && deleteFile(new File(path));
    }

    private static boolean deleteFile(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return f.delete();
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Creates (or truncates) the file with the given length, making its directory first. */
    public static boolean createFile(String path, long length) {
        File f = new File(path);
        File parent = f.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(f, "rw");
            raf.setLength(length);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            IoUtil.closeQuietly(raf);
        }
    }

    /**
     * Moves src to dst; an existing dst is replaced only when overwrite is set. Falls back to copy
     * and delete when a rename is not possible (e.g. across storage volumes).
     */
    public static boolean moveFile(String src, String dst, boolean overwrite) {
        File from = new File(src);
        File to = new File(dst);
        if (!from.exists()) {
            return false;
        }
        if (to.exists()) {
            if (!overwrite || !to.delete()) {
                return false;
            }
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        if (from.renameTo(to)) {
            return true;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            IoUtil.closeQuietly(out);
            to.delete();
            return false;
        } finally {
            IoUtil.closeQuietly(in);
            IoUtil.closeQuietly(out);
        }
        return from.delete();
    }

    /** The whole file as UTF-8 text, or null when it cannot be read. */
    public static String readText(String path) {
        if (!exists(path)) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return IoUtil.readString(in, "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            IoUtil.closeQuietly(in);
        }
    }

    /** An existing, writable directory. */
    public static boolean isValidDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() && dir.canWrite();
    }

    /** The text after the last dot of the file name, or null when it has none. */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1);
    }

    /** The path of the directory holding the file, without a trailing separator. */
    public static String getDirectory(String path) {
        return path == null ? null : new File(path).getParent();
    }
}
