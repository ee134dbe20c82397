/*
 * Holds settings for ads inserted before and between main videos, read from a JSON object by
 * parse. shouldShowAd combines the showad switch with the app start count kept in AppPrefs.
 */
package com.melnodex.child.story.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.common.util.JsonUtils;

/**
 * 正片广告配置类
 *
 */
public class PlayAdConfig {
    // 广告优先级设置
    private List<Integer> priorities = new ArrayList<Integer>();
    private static final int DEFAULT_DURATION = 5000;
    // 播放之间插入广告等待时长
    private int duration = DEFAULT_DURATION;

    private String customAd = "";

    private long silenceDuration = 0l;

    /**
     * 启动App跳过广告控制
     */
    private int skipAdTimes = 0;

    /**
     * 正片前广告开关
     */
    private boolean showAd = false;

    public PlayAdConfig() {
    }

    public void parse(JSONObject rootJsonObj) {
        if (rootJsonObj == null) {
            return;
        }

        duration = JsonUtils.getInt(rootJsonObj, "dur", DEFAULT_DURATION);
        int showAdValue = JsonUtils.getInt(rootJsonObj, "showad", 0);
        showAd = showAdValue == 1;

        // The list is cleared first so that a repeated parse replaces the priorities instead of
        // appending to them.
        priorities.clear();
        JSONArray priorityArray = JsonUtils.getArray(rootJsonObj, "priority");
        // A present array whose entries all fail getInt leaves the list empty; only an absent
        // array gets the default of 0, 1, 0.
        if (priorityArray != null) {
            int length = priorityArray.length();
            for (int i = 0; i < length; i++) {
                try {
                    int priority = priorityArray.getInt(i);
                    priorities.add(priority);
                } catch (Exception e) {
                }
            }

        } else {
            priorities.add(0);
            priorities.add(1);
            priorities.add(0);
        }
        customAd = JsonUtils.getString(rootJsonObj, "customad", "");

        // Once parse runs, an absent key gives 1500, not the field's initial 0.
        silenceDuration = JsonUtils.getInt(rootJsonObj, "silence", 1500);

        skipAdTimes = JsonUtils.getInt(rootJsonObj, "skipad", 0);
    }

    public String getCustomAd() {
        return customAd;
    }

    /**
     * Returns the internal list itself, so changes the caller makes are seen by this config.
     */
    public List<Integer> getPriorities() {
        return priorities;
    }

    /**
     * 获取正片间插播广告的等待时长
     *
     * @return 时长
     */
    public int getDuration() {

        return duration;
    }

    public long getSilenceDuration() {
        return silenceDuration;
    }

    /**
     * The start count falls back to 1 when absent. With skipAdTimes 2, starts 1 and 2 give false
     * and start 3 gives true, provided showAd is on.
     */
    public boolean shouldShowAd() {
        int times = AppPrefs.getInt("key_start_app_times", 1);
        return showAd && times > skipAdTimes;
    }

}
