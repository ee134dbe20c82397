/*
 * Lazily created singleton grouping share-platform ids, keys and a redirect address with share and
 * reset entry points that take a Context, a song and an account type.
 */
package com.gallavia.base.download;

import android.content.Context;

import com.gallavia.base.bean.KSong;

/**
 * 分享平台配置
 */

public class ShareConfig {
    public static final String WEIBO_ID = "";
    public static final String REDIRECT_URL = "";
    public static final String QQ_ID = "";
    public static final String WX_ID = "";
    public static final String WX_KEY = "";


    public void share(Context context, KSong song, int accountType) {

    }

    public void reset() {

    }


    private static class InstanceHolder {
        private static ShareConfig INSTANCE = new ShareConfig();
    }

    /**
     * 采用延时加载的单例模式，保证类实例在内部类被调用前不被创建， 并且在多线程下只被创建一次
     *
     * @return
     */
    public static ShareConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
