/*
 * Returns the external cache directory, or the internal one when there is none, creating it first.
 */
package com.gallavia.base.util;

import android.app.Application;

import java.io.File;

public class CacheDirs {

    /**
     * 优先使用外部缓存目录，不可用时退回内部缓存目录；没有 Application 时返回 null
     */
    public static File getCacheDir(Application app) {
        if (app == null) {
            return null;
        }
        File dir = app.getExternalCacheDir();
        if (dir == null) {
            dir = app.getCacheDir();
        }
        if (dir != null && !dir.exists()) {
            // The result of mkdirs is not checked, so the File is returned even if creating it
            // failed.
            dir.mkdirs();
        }
        return dir;
    }
}
