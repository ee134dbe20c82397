/*
 * Static entry points that let the game side reach native features: opening or installing another
 * app through the market, reading the ad flag, starting video playback, reading and writing text
 * files under one data directory, logging analytics events through ShareHelper, opening the
 * membership link and looking up cached images. Several calls use CocosGameActivity.Instance, so
 * it must be set before they run. PlayVideo and BuyVip both read the shared CURRENT_RID, and
 * ReadFile and SaveToFile share resolveDataFile to keep paths inside the data directory.
 */
package com.melnodex.child.story.thirdparty.cocos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melnodex.core.file.FileCache;
import com.melnodex.core.file.PathUtil;
import com.melnodex.base.util.AppUtils;
import com.melnodex.base.util.MarketUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.activity.CocosGameActivity;
import com.melnodex.child.story.ui.activity.VideoPlayActivity;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NativeInteraction {

    /**
     * Shared id, default 0, sent as the gameId extra by PlayVideo and appended to the BuyVip link;
     * callers set it before those calls.
     */
    public static int CURRENT_RID = 0;
    /**
     * Disk-only caching, so images fetched by GetImgLocalPath end up in the disk cache that it
     * checks on later calls.
     */
    private static DisplayImageOptions mDefaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(false).cacheOnDisk(true)
            .build();

    /**
     * 没有安装就前往安装，已安装就打开
     */
    public static void OpenMarket(Context context, String packageName) {
        // An empty package name does nothing.
        if (!StringUtils.isEmpty(packageName)) {
            boolean isInstalled = AppUtils.isInstalled(context, packageName);
            if (isInstalled) {
                // Open
                AppUtils.launch(context, packageName);
            } else {
                // Before opening the market, recreates an empty folder named after the target
                // package under data dir 19 and puts a zero-length file named
                // AppContext.PACKAGE_NAME in it.
                String downFolder = PathUtil.join(DataPathProvider.getDir(19), packageName);
                FileCache.delete(downFolder);
                FileCache.createDir(downFolder);
                String apkFile = PathUtil.join(downFolder, AppContext.PACKAGE_NAME);
                FileCache.createFile(apkFile, 0L);
                // Install
                MarketUtils.openMarket(context, packageName);
            }
        }
    }

    public static boolean AdEnable() {
        return AppConfig.AD_ENABLE;
    }

    public static void PlayVideo() {
        // SINGLE_TOP reuses a VideoPlayActivity already on top instead of stacking a new one.
        Intent intent = new Intent(CocosGameActivity.Instance,
                VideoPlayActivity.class);
        if (null != intent) {
            intent.putExtra("gameId", CURRENT_RID);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            CocosGameActivity.Instance.startActivity(intent);
        }
    }

    /**
     * Returns null when the path resolves outside the data directory.
     */
    public static String ReadFile(String file) {
        String filename = resolveDataFile(file);
        if (null == filename) {
            return null;
        }
        return FileCache.readText(filename);
    }

    /**
     * Joins file onto data dir 11 and accepts the result only if its canonical path lies inside
     * that directory. Example: "../x" canonicalizes outside the base, fails the prefix test and
     * yields null. Appending the separator stops a base of "a/data" from matching "a/data2/f". Any
     * IOException also yields null.
     */
    private static String resolveDataFile(String file) {
        String base = DataPathProvider.getDir(11);
        String filename = PathUtil.join(base, file);
        try {
            String basePath = new File(base).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (new File(filename).getCanonicalPath().startsWith(prefix)) {
                return filename;
            }
        } catch (IOException e) {
        }
        return null;
    }

    public static void OpenMarket(String packageName) {
        OpenMarket(CocosGameActivity.Instance, packageName);
    }

    public static void UmengEvent(String name) {
        ShareHelper.logEventName(name);
    }

    public static void UmengEvent(String name, String label) {
        ShareHelper.logEvent(name, label);
    }

    public static void BuyVip() {
        // 跳转到会员界面，Cocos退出
        try {
            // Any failure to start the link is swallowed, and the process is then killed either
            // way, ending the game.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "melnodex://erge/open?act=buyvip&frm=study_inner&frmrid=" + CURRENT_RID;
            intent.setData(Uri.parse(url));
            CocosGameActivity.Instance.startActivity(intent);
        } catch (Exception e) {
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void SaveToFile(String file, String content) {
        String filename = resolveDataFile(file);
        if (null == filename) {
            return;
        }
        File f = new File(filename);
        // Removes an existing file so the write starts from an empty file.
        if (null != f && FileCache.exists(f.getPath())) {
            FileCache.delete(filename);
        }
        File ff = new File(filename);
        FileOutputStream outputStream;
        try {
            ff.createNewFile();
            outputStream = new FileOutputStream(ff);
            try {
                // getBytes uses the platform default charset.
                outputStream.write(content.getBytes());
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            // On an I/O failure the partial file is removed, so ReadFile won't find truncated
            // content.
            FileCache.delete(filename);
        }
    }

    /**
     * On a cache hit, returns only the cached file's name, not its full path. On a miss, it starts
     * an asynchronous download with no listener and returns null, so a later call can find the
     * file.
     */
    public static String GetImgLocalPath(String url) {
        String filename = null;
        DiskCache cacheDir = ImageLoader.getInstance().getDiskCache();
        if (null != cacheDir) {
            File file = cacheDir.get(url);
            if (null != file && file.exists()) {
                filename = file.getName();
                return filename;
            }
        }
        ImageLoader.getInstance().loadImage(url, mDefaultOptions, null);
        return filename;
    }

    public static boolean IsAppInstalled(String packageName) {
        return AppUtils.isInstalled(CocosGameActivity.Instance, packageName);
    }
}
