/*
 * Reads the VIP section: the inherited switch, the entry mode, the purchase flag and the target
 * url.
 */
package com.melnodex.child.story.config;

import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

/**
 * VIP 入口配置
 */
public class VipConfig extends BaseConfig {

    // 0 列表底部链接，1 底部栏
    private int mode = 0;
    private boolean buyEnabled = false;
    private String url = "";

    @Override
    public void parse(JSONObject root) {
        if (root == null) {
            return;
        }
        super.parse(root);
        // A missing key falls back to mode 0, purchase off or an empty url, so a section without
        // these keys resets the earlier values.
        mode = JsonUtils.getInt(root, "mode", 0);
        buyEnabled = JsonUtils.getInt(root, "buy", 0) == 1;
        url = JsonUtils.getString(root, "url", "");
    }

    public int getMode() {
        return mode;
    }

    public boolean isBuyEnabled() {
        return buyEnabled;
    }

    public String getUrl() {
        return url;
    }
}
