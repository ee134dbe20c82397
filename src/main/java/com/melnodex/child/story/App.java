/*
 * The Application sets its static instance and main-thread id first in onCreate, so the static
 * getters return null until then. It then starts the shared modules in a fixed order and raises a
 * launch counter in AppPrefs. It also keeps an in-memory map of extras that screens share, which
 * lasts only as long as the process.
 */
package com.melnodex.child.story;

import android.app.Application;
import android.content.Context;

import com.gallavia.ksing.PlayerFacade;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.message.EventPoster;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.util.NetworkStateUtil;

import java.util.HashMap;

/**
 * The application. It starts the process-wide parts (AppContext, EventBus index, image loader)
 * and keeps a few values shared between screens.
 */
public class App extends Application {

    /**
     * Screen width in pixels, read once at start. It stays 0 until onCreate runs.
     */
    public static int WIDTH = 0;

    private static App instance;
    private static long mainThreadId;

    private final HashMap<String, Object> extras = new HashMap<String, Object>();

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static String getStringById(int id) {
        return instance.getString(id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: AppPrefs and FileCache reach the context through getContext(), and the
        // calls below use them.
        instance = this;
        mainThreadId = Thread.currentThread().getId();
        WIDTH = getResources().getDisplayMetrics().widthPixels;

        AppContext.init(this);
        EventPoster.postStoryEvent();
        NetworkStateUtil.init(this);
        ShareHelper.initAnalytics(this);
        ShareHelper.initShare(this);
        AppContext.initModules();
        PlayerFacade.init(this);
        // Read-modify-write of the launch counter: the first start stores 1, the next stores 2.
        AppPrefs.putInt("key_start_app_times", AppPrefs.getInt("key_start_app_times", 0) + 1);
        AppConfig.load();
        UserManager.getInstance();
    }

    public void putValue(String key, Object value) {
        extras.put(key, value);
    }

    /**
     * Returns null for a key that was never set.
     */
    public Object getExtra(String key) {
        return extras.get(key);
    }

    /**
     * Records where the next report comes from; the play reports read it back with getExtra.
     */
    public void reportEvent(String key, String value) {
        // Shares the map with putValue, so a later report under the same key replaces the earlier
        // value.
        putValue(key, value);
    }
}
