/*
 * Holds one integer read from the server section, defaulting to 0.
 */
package com.melnodex.child.story.config;

import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

/**
 * 视频地址解析方式：0 不探测跳转，2 用 HEAD 探测，其他用 GET 探测
 */
public class ServerConfig {

    private int value = 0;

    public void parse(JSONObject root) {
        if (root == null) {
            return;
        }
        // A missing key resets it to 0; a null section keeps it.
        value = JsonUtils.getInt(root, "value", 0);
    }

    public int getValue() {
        return value;
    }
}
