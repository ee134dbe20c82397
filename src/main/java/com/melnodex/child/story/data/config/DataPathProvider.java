package com.melnodex.child.story.data.config;

import android.os.Environment;

import com.melnodex.child.story.App;

import java.io.File;

/**
 * The app's data directories by id. Every path ends with "/", so a file name can be appended
 * directly. Ids: 1 root (.id), 2 downloads, 3 temp, 4 lyrics, 10 logs, 11 game data, 12 games,
 * 13 MV cache, 14 zips, 19 market markers.
 */
public class DataPathProvider {

    private static final String ROOT_NAME = "melnodex/story";
    private static final int[] DIR_IDS = {1, 2, 3, 4, 10, 11, 12, 13, 14, 19};
    private static final String[] DIR_NAMES = {"", "download", "temp", "lyric", "log",
            "cocos/data", "cocos/game", "mvcache", "zip", "market"};

    private static String root;

    /**
     * Creates every directory. False when one of them cannot be made.
     */
    public static boolean initDirs() {
        root = null;
        for (int id : DIR_IDS) {
            File dir = new File(getDir(id));
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared storage when it is mounted and writable, else the app's private files.
     */
    private static synchronized String getRoot() {
        if (root == null) {
            File base = null;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                base = new File(Environment.getExternalStorageDirectory(), ROOT_NAME);
                if (!base.isDirectory() && !base.mkdirs()) {
                    base = null;
                }
            }
            if (base == null) {
                base = new File(App.getContext().getFilesDir(), ROOT_NAME);
            }
            root = base.getAbsolutePath() + "/";
        }
        return root;
    }

    /**
     * Null for an unknown id.
     */
    public static String getDir(int id) {
        for (int i = 0; i < DIR_IDS.length; i++) {
            if (DIR_IDS[i] == id) {
                return DIR_NAMES[i].length() == 0 ? getRoot() : getRoot() + DIR_NAMES[i] + "/";
            }
        }
        return null;
    }

    public static String getDirPath(int id) {
        return getDir(id);
    }

    public static String getPath(int id) {
        return getDir(id);
    }

    public static String getDataDir(int id) {
        return getDir(id);
    }

    public static String getCacheDir(int id) {
        return getDir(id);
    }
}
