/*
 * Plays short audio files through one SoundPool, loading each path on its first request and
 * playing it once loading completes. Each path is keyed by HashUtil.hash. soundInfos maps that key
 * to a SoundInfo, idToKey maps the decimal sample id back to the key, and pendingPlays holds
 * sample ids that are waiting to play. SoundLoadListener, registered in init, reads these maps to
 * mark a sound loaded and to play and clear its pending entry. After release the pool is null, and
 * playSound returns without doing anything.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.File;
import java.util.HashMap;

public class SoundUtil {
    private static final String TAG = "SoundUtil";
    SoundPool soundPool = null;
    HashMap<String, SoundInfo> soundInfos;
    HashMap<String, String> idToKey;
    /**
     * Created lazily on the first load request, so the listener checks it for null.
     */
    HashMap<String, String> pendingPlays;
    private int[] volumes = new int[3];

    public SoundUtil() {
        init();
    }

    private void init() {

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;

            soundInfos.clear();
            soundInfos = null;

            idToKey.clear();
            idToKey = null;
        }
        idToKey = new HashMap<>();
        soundInfos = new HashMap<>();
        // The pool allows at most 5 streams playing at once, on the music stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        if (soundPool != null) {
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        }
    }

    public void invokeCallback(SoundType soundType) {
        if (soundType == null || soundPool == null) {
            return;
        }
        soundType.getCode();
    }

    /**
     * Builds the string form used as the key in both idToKey and pendingPlays, for example 12
     * becomes "12".
     */
    public String idToKey(int id) {
        return "" + id;
    }

    public void playSound(Context context, final String path, SoundType successfulCallback) {
        if (soundPool == null || soundInfos == null || idToKey == null) {
            return;
        }

        File file = new File(path);
        // A missing file does not load or play anything; the callback is handed to invokeCallback
        // instead.
        if (file == null || !file.exists()) {
            invokeCallback(successfulCallback);
            return;
        }

        String key = HashUtil.hash(path);
        SoundInfo info = soundInfos.get(key);
        Logger.error(TAG, "file: " + file);
        // A key that is still loading matches neither branch, so a repeat request during loading
        // plays nothing extra. Only the first request's pending entry plays when the load
        // completes.
        if (info != null && info.isLoaded()) {
            // 立即播放
            soundPool.play(info.getSoundId(), 0.5F, 0.5F, 0, 0, 1.0F);
        } else if (info == null) {
            if (pendingPlays == null) {
                pendingPlays = new HashMap<>();
            }
            // 加入队列
            int sound = soundPool.load(path, 1);
            SoundInfo cInfo = new SoundInfo(sound);
            soundInfos.put(key, cInfo);

            idToKey.put(idToKey(sound), key);
            // The key and the value are both the id string, and the listener only tests
            // containsKey.
            pendingPlays.put(idToKey(sound), idToKey(sound));
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public enum SoundType {
        ZhangSheng(0),
        ShangMai(1),
        Kiss(2);

        int code = 0;

        SoundType(int code) {
            this.code = code;
        }

        /**
         * Returns -1 for null, and otherwise 0, 1 or 2 in declaration order.
         */
        public static int codeOf(SoundType type) {
            return type != null ? type.getCode() : -1;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The loaded flag starts false, and only SoundLoadListener sets it to true when the load
     * succeeds.
     */
    class SoundInfo {
        private int soundId;
        private boolean loaded;

        public SoundInfo(int id) {
            soundId = id;
            loaded = false;
        }

        public int getSoundId() {
            return soundId;
        }

        public boolean isLoaded() {
            return loaded;
        }

        public void setLoaded(boolean loaded) {
            this.loaded = loaded;
        }
    }
}
