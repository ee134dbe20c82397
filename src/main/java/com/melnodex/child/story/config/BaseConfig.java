/*
 * Reads the on/off switch that config sections inherit from this class.
 */
package com.melnodex.child.story.config;

import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

/**
 * 配置项的基类，"enable" 为 1 时开启
 */
public class BaseConfig {

    private boolean enabled = false;

    public void parse(JSONObject root) {
        // A null section keeps the previous value.
        if (root == null) {
            return;
        }
        enabled = JsonUtils.getInt(root, "enable", 0) == 1;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
