/*
 * Builds absolute file paths for downloads by joining a name and an extension onto a directory
 * from DataPathProvider or from a user preference.
 */
package com.melnodex.child.story.download2;

import java.io.File;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.core.file.PathUtil;
import com.melnodex.base.util.AppPrefs;

public class DownloadPaths {

    /**
     * 获取用户自定义下载路径
     */
    public static String getCustomDownloadDir() {
        // The second argument, the getDir(2) directory, is what the call is given as the default.
        String path = AppPrefs.getString("key_custom_download_path", DataPathProvider.getDir(2));// 默认路径
        return path;
    }

    /**
     * Name "a" and type "mp3" give tmp_a.mp3 in the getDir(3) directory, or in getDir(2) when getDir(3) is null.
     */
    public static String getTempFilePath(String name, String fileType) {
        String dir = DataPathProvider.getDir(3);
        if (dir == null) {
            dir = DataPathProvider.getDir(2);
        }
        return new File(new File(dir), "tmp_" + name + "." + fileType).getAbsolutePath();
    }

    /**
     * Picks the directory the same way getTempFilePath does but adds no tmp_ prefix, so name a and
     * type mp3 give a.mp3.
     */
    public static String getFilePath(String name, String fileType) {
        if (DataPathProvider.getDir(3) == null) {
            return new File(DataPathProvider.getDir(2), name + "." + fileType).getAbsolutePath();
        }
        return new File(DataPathProvider.getDir(3), name + "." + fileType).getAbsolutePath();
    }

    /**
     * Unlike getFilePath, this always uses the directory from getCustomDownloadDir.
     */
    public static String getDefaultFilePath(String name, String fileType) {
        return new File(new File(getCustomDownloadDir()), name + "." + fileType).getAbsolutePath();
    }

    /**
     * A null media gives null; otherwise the zip is named by the media's tableId inside the
     * getDir(14) directory.
     */
    public static String getZipPath(MediaNode media) {
        return media == null ? null : new File(PathUtil.join(DataPathProvider.getDir(14), media.tableId + ".zip")).getAbsolutePath();
    }
}
