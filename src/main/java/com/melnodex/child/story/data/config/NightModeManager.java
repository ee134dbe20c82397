/*
 * Stores the night-mode flag under the sp_night_model preference, then tells the one registered
 * listener, if any, the new value.
 */
package com.melnodex.child.story.data.config;

import com.melnodex.base.util.AppPrefs;

/**
 * 管理夜间模式切换，保存设置并通知监听者
 * <p>
 *     可以通过设置该类的{@link #setListener(NightModeListener)}实现对应的回调接口
 * </p>
 *
 */
public class NightModeManager {

    private static NightModeManager INSTANCE;

    private NightModeListener listener;

    public static synchronized NightModeManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NightModeManager();
        }
        return INSTANCE;
    }

    public void setListener(NightModeListener listener) {
        // Replaces any earlier listener; only the latest one is notified.
        this.listener = listener;
    }

    public void setNightMode(boolean isNightMode) {
        AppPrefs.putBoolean("sp_night_model", isNightMode);
        if (listener != null) {
            listener.onNightModeChanged(isNightMode);
        }
    }
}
