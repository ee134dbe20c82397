package com.melnodex.core.file;

import java.io.File;

public class PathUtil {

    /**
     * Joins a directory and a name with exactly one separator between them.
     */
    public static String join(String dir, String name) {
        if (dir == null || dir.length() == 0) {
            return name;
        }
        if (name == null || name.length() == 0) {
            return dir;
        }
        boolean dirEnds = dir.endsWith(File.separator);
        boolean nameStarts = name.startsWith(File.separator);
        if (dirEnds && nameStarts) {
            return dir + name.substring(1);
        }
        return (dirEnds || nameStarts) ? dir + name : dir + File.separator + name;
    }

    public static String combinePath(String dir, String name) {
        return join(dir, name);
    }
}
