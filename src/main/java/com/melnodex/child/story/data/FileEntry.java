/*
 * Pairs a file with a display name and selection flags, orders entries by name, and checks whether
 * a folder holds a subfolder whose name does not start with a dot.
 */
package com.melnodex.child.story.data;

import java.io.File;

import com.melnodex.common.util.StringUtils;

public class FileEntry implements Comparable {
    public File file;
    public String name;
    public boolean selected;
    public boolean ready;

    public FileEntry() {
    }

    @Override
    public int compareTo(Object another) {
        FileEntry e = (FileEntry) another;
        // Throws ClassCastException when the argument is not a FileEntry.
        return compareName(e);
    }

    public int compareName(FileEntry f2) {
        // Named entries compare by String.compareTo. An entry with a null or empty name sorts
        // before any named one, and two unnamed entries compare equal; for example, "" against "a"
        // gives -1.
        if (!StringUtils.isEmpty(this.name)) {
            return StringUtils.isEmpty(f2.name) ? 1 : this.name.compareTo(f2.name);
        }
        if (StringUtils.isEmpty(f2.name)) {
            return 0;
        }
        return -1;
    }

    public static boolean hasVisibleSubdirectory(File folder) {
        if (folder == null) {
            return false;
        }
        // listFiles returns null when folder is not a readable directory.
        File[] files = folder.listFiles();
        if (files == null) {
            return false;
        }
        for (File child : files) {
            if (!child.getName().startsWith(".") && child.isDirectory()) {
                return true;
            }
        }

        return false;
    }


}
