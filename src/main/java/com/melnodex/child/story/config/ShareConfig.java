/*
 * Reads the inherited switch, then two share flags, from the share section.
 */
package com.melnodex.child.story.config;

import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

/**
 * 分享配置：是否用服务器给的网页分享和小程序分享内容
 */
public class ShareConfig extends BaseConfig {

    private boolean serverWebShare = false;
    private boolean serverMiniProgramShare = false;

    @Override
    public void parse(JSONObject root) {
        if (root == null) {
            return;
        }
        super.parse(root);
        // Only the value 1 sets a flag, and a missing key or any other number clears it. A null
        // section leaves both flags unchanged.
        serverWebShare = JsonUtils.getInt(root, "web", 0) == 1;
        serverMiniProgramShare = JsonUtils.getInt(root, "mini", 0) == 1;
    }

    public boolean useServerWebShare() {
        return serverWebShare;
    }

    public boolean useServerMiniProgramShare() {
        return serverMiniProgramShare;
    }
}
