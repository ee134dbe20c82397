/*
 * Probes which audio format the device can play and records the choice in shared preferences.
 * checkAudioSupport first checks that external storage is mounted; if it is, it keeps the
 * activity's AssetManager in a static field and calls canPlayAsset. canPlayAsset copies a bundled
 * asset into a data directory and tries to play it with a SystemMediaPlayer. The static assets and
 * probe fields are shared between calls, so canPlayAsset returns false until checkAudioSupport has
 * stored the assets.
 */
package com.melnodex.child.story.media;

import android.content.res.AssetManager;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;

import com.melnodex.base.log.Logger;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.util.AppConstants;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 检测系统能力
 */
public class CapabilitiesChecker {

    private static final String TAG = "CapabilitiesTest";
    private static SystemMediaPlayer probe;
    private static AssetManager assets = null;

    /**
     * Returns false only when external storage is not mounted; in that case it stores aac/24k
     * defaults and shows a tip without probing. When storage is mounted it returns true whatever
     * the probe result, choosing aac/24k if the asset plays and mp3/32k otherwise.
     */
    public static boolean checkAudioSupport(FragmentActivity activity) {
        boolean haveSdcard = true;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Logger.d(TAG, "SD卡未挂载");
            AppPrefs.putString("sp_support_format", "aac");
            AppPrefs.putString("sp_support_bitrate", "24k");
            ToastUtil.show(AppConstants.TIP_NO_SDCARD_INIT);
            haveSdcard = false;
        } else {
            // Must be set before canPlayAsset runs, because canPlayAsset returns false while
            // assets is null.
            assets = activity.getAssets();
            if (canPlayAsset("test.aac")) {
                AppPrefs.putInt("sp_support_media", 134217729);
                AppPrefs.putString("sp_support_format", "aac");
                AppPrefs.putString("sp_support_bitrate", "24k");
                Logger.d(TAG, "系统支持音频格式 aac");
            } else {
                Logger.d(TAG, "系统不支持任何音频格式");
                AppPrefs.putInt("sp_support_media", 134217732);
                AppPrefs.putString("sp_support_format", "mp3");
                AppPrefs.putString("sp_support_bitrate", "32k");
            }
        }
        return haveSdcard;
    }

    /**
     * Copies the asset out to a file so the player can open it by path, then plays it, retrying
     * once if the first attempt fails. Any exception during the copy or playback is logged and
     * yields false, as does a null name.
     */
    public static boolean canPlayAsset(final String assetFileName) {
        if (assets != null && assetFileName != null && !assetFileName.equals("")) {
            try {
                InputStream inputStream = assets.open(assetFileName);

                File finalFile = new File(new File(DataPathProvider.getPath(3)),
                        assetFileName);

                // Mode rwd makes each write of file content go synchronously to the storage
                // device.
                RandomAccessFile fileAccess = new RandomAccessFile(
                        new File(finalFile.getAbsolutePath()), "rwd");

                int length = 0;

                byte[] buffer = new byte[AppConstants.BUFFER_DOWNLOADER_LEN];

                int read;
                // 缓冲区写满后才落盘
                while ((read = inputStream.read(buffer, length, AppConstants.BUFFER_DOWNLOADER_LEN
                        - length)) != -1) {
                    // Each read fills the buffer from offset length, so a short read leaves room
                    // for the next one. For example, with a 4096-byte buffer and a 10000-byte
                    // asset, two full writes of 4096 happen here and the remaining 1808 bytes are
                    // written after the loop.
                    length += read;
                    if (length == AppConstants.BUFFER_DOWNLOADER_LEN) {

                        fileAccess.write(buffer, 0, length);

                        length = 0;
                    }
                }

                if (length != 0) {
                    fileAccess.write(buffer, 0, length);
                }

                inputStream.close();
                fileAccess.close();

                boolean playable = false;

                probe = new SystemMediaPlayer();

                playable = probe.play(finalFile.getAbsolutePath());

                if (!playable) {
                    Logger.d(TAG, "播放重试 " + assetFileName + " 2次");
                    playable = probe.play(finalFile.getAbsolutePath());
                }
                // Stops and releases the player before returning, so the probe holds no media
                // resources once the check is done.
                releaseProbe();
                return playable;
            } catch (Exception e) {
                Logger.e(e);
            }
        }

        return false;
    }

    private static void releaseProbe() {
        if (probe != null) {
            probe.stop();
            probe.release();
            probe = null;
        }
    }

}
