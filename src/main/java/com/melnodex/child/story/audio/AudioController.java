package com.melnodex.child.story.audio;

import android.content.Context;
import android.media.AudioManager;

import com.melnodex.child.story.App;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.action.PlayerManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Audio for other screens: pauses or stops the background player and sets the music volume. It
 * also keeps the cached copies of played videos, per item and format, for resuming after errors.
 */
public class AudioController {
    private static AudioController instance;

    private final Context context;
    private final AudioManager audioManager;
    /** "tableId_format" to the cached file. */
    private final Map<String, String> caches = new HashMap<String, String>();

    private AudioController(Context context) {
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioController getInstance(Context context) {
        if (instance == null) {
            instance = new AudioController(context);
        }
        return instance;
    }

    public static AudioController getInstance() {
        return getInstance(App.getInstance());
    }

    public void pause() {
        PlayerManager.getInstance(context).pause();
    }

    public void stop() {
        PlayerManager.getInstance(context).stop();
    }

    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public synchronized void addCache(MediaNode item, String format, String path) {
        if (item != null) {
            caches.put(item.tableId + "_" + format, path);
        }
    }

    public synchronized void removeCache(MediaNode item, String format) {
        if (item != null) {
            caches.remove(item.tableId + "_" + format);
        }
    }

    /**
     * A url that failed to play is dropped as a cached copy of the item.
     */
    public synchronized void recordError(MediaNode item, String url) {
        if (item == null || url == null) {
            return;
        }
        for (Map.Entry<String, String> e : caches.entrySet()) {
            if (e.getKey().startsWith(item.tableId + "_") && url.equals(e.getValue())) {
                caches.remove(e.getKey());
                return;
            }
        }
    }

    /**
     * Points the item at a cached copy other than the failed url, to go on at pos. False when
     * there is none.
     */
    public synchronized boolean tryResume(MediaNode item, String url, int pos) {
        if (item == null) {
            return false;
        }
        for (Map.Entry<String, String> e : caches.entrySet()) {
            String path = e.getValue();
            if (e.getKey().startsWith(item.tableId + "_") && !path.equals(url) && new File(path).exists()) {
                item.setPlayUrl(path);
                item.progress = pos;
                return true;
            }
        }
        return false;
    }
}
