/*
 * Holds the main video ad settings read from a JSON object. shouldShowSplashAd uses the skip
 * limits to hide the opening ad for the first positions of a list, and the other getters expose
 * the pause ad and close button switches.
 */
package com.melnodex.child.story.config;

import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

/**
 * 正片广告配置类
 *
 */
public class VideoAdConfig {

    /**
     * 开场广告开关
     */
    private boolean splashAdEnabled = false;


    /**
     * 正片暂停中间插播广告开关
     */
    private boolean pauseAdEnabled = false;

    /**
     * 开场页关闭按钮开关
     */
    private boolean splashClosable = false;

    /**
     * 正片暂停视频关闭广告按钮开关
     */
    private boolean pauseClosable = false;

    //跳过控制相关参数
    private int maxSkip = 0;

    private int minSkip = 0;

    private int maxSize = 0;


    public VideoAdConfig() {
    }

    public void parse(JSONObject rootJsonObj) {
        if (rootJsonObj == null) {
            return;
        }
        splashAdEnabled = JsonUtils.getInt(rootJsonObj, "splashAd", 1) == 1;
        pauseAdEnabled = JsonUtils.getInt(rootJsonObj, "pauseAd", 0) == 1;
        splashClosable = JsonUtils.getInt(rootJsonObj, "sCliable", 0) == 1;
        pauseClosable = JsonUtils.getInt(rootJsonObj, "pCliable", 0) == 1;
        maxSkip = JsonUtils.getInt(rootJsonObj, "maxskip", 0);
        minSkip = JsonUtils.getInt(rootJsonObj, "minskip", 0);
        maxSize = JsonUtils.getInt(rootJsonObj, "maxsize", 0);
    }

    /**
     * 位置落在跳过范围内时不展示开场广告
     */
    public boolean shouldShowSplashAd(int size, int index) {
        boolean show = true;
        // Turns the zero-based index into a 1-based position for comparison with the skip limits.
        int position = index + 1;
        if (!splashAdEnabled) {
            show = false;
        } else if (maxSize == 0) {
            show = splashAdEnabled;
        } else if (size > 0 && position <= size && position <= maxSkip
                && position <= (size >= maxSize ? maxSkip : (maxSkip - minSkip) * size / maxSize + minSkip)) {
            show = false;
        }
        return show;
    }


    public boolean isPauseAdEnabled() {
        return pauseAdEnabled;
    }

    public boolean isSplashClosable() {
        return splashClosable;
    }

    public boolean isPauseClosable() {
        return pauseClosable;
    }

}
