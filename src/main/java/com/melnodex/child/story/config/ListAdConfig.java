/*
 * Adds list placement on top of the inherited display rules: where the first ad goes and how often
 * ads repeat.
 */
package com.melnodex.child.story.config;

import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

/**
 * 列表广告配置：在展示规则之外，还有插入位置和间隔
 */
public class ListAdConfig extends AdDisplayConfig {

    private int startIndex = 3;
    private int interval = 10;
    private boolean nativeAd = true;

    @Override
    public void parse(JSONObject root) {
        if (root == null) {
            return;
        }
        // Runs only for a non-null section, so a null one keeps every earlier value, inherited
        // ones too.
        super.parse(root);
        startIndex = JsonUtils.getInt(root, "start", 3);
        interval = JsonUtils.getInt(root, "interval", 10);
        nativeAd = JsonUtils.getInt(root, "native", 1) == 1;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isNativeAd() {
        return nativeAd;
    }
}
