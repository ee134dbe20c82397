/*
 * Holds promotion page settings read from a JSON object: a title, a content type code and a web
 * address.
 */
package com.melnodex.child.story.config;

import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

/**
 * 促销配置类
 *
 */
public class PromoConfig {

    /**
     * 标题
     */
    private String title = "优选铺";

    /**
     * 内容类型
     */

    private int contentType = 0;

    /**
     * web地址
     */
    private String webUrl = "";

    public PromoConfig() {
    }

    public void parse(JSONObject rootJsonObj) {
        if (rootJsonObj == null) {
            return;
        }

        contentType = JsonUtils.getInt(rootJsonObj, "ctype", 0);
        webUrl = JsonUtils.getString(rootJsonObj, "weburl", "");

        // The fallback title equals the initial value, so an absent key leaves the title as it was
        // before parse.
        title = JsonUtils.getString(rootJsonObj, "title", "优选铺");
    }

    public String getTitle() {
        return title;
    }

    public int getContentType() {
        return contentType;
    }

    public String getWebUrl() {
        return webUrl;
    }

}
