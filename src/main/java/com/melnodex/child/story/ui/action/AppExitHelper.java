package com.melnodex.child.story.ui.action;

import android.content.Context;

import com.melnodex.child.story.App;
import com.melnodex.child.story.AppExit;

import java.util.ArrayList;
import java.util.List;

/**
 * Back key of the main activity: the pages that want it see it first (the page set with
 * setListener, then those added with addListener); exitApp closes the app.
 */
public class AppExitHelper {
    /**
     * Answers true when it used the back key.
     */
    public interface DownloadListener {
        boolean onBackKey();
    }

    private static AppExitHelper instance;

    private DownloadListener listener;
    private final List<DownloadListener> listeners = new ArrayList<DownloadListener>();

    public static synchronized AppExitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppExitHelper();
        }
        return instance;
    }

    public void setListener(DownloadListener l) {
        listener = l;
    }

    public void clearListener() {
        listener = null;
    }

    public void addListener(DownloadListener l) {
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeListener(DownloadListener l) {
        listeners.remove(l);
    }

    public boolean onBackPressed() {
        if (listener != null && listener.onBackKey()) {
            return true;
        }
        for (DownloadListener l : new ArrayList<DownloadListener>(listeners)) {
            if (l.onBackKey()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops playback and the play service, then ends the process.
     */
    public static void exitApp() {
        Context context = App.getContext();
        PlayerManager.getInstance(context).release(true);
        AppExit.getInstance(context).exit(true);
    }
}
