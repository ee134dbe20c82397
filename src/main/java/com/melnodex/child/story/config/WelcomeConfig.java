/*
 * Keeps the welcome theme parsed from the "weltitle" object, plus a separate override that only
 * setOverrideData changes.
 */
package com.melnodex.child.story.config;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.data.ThemeConfig;

import org.json.JSONObject;

public class WelcomeConfig {

    private ThemeConfig parsedData = null;
    private ThemeConfig overrideData = null;

    public void parse(JSONObject root) {
        if (root == null) {
            return;
        }
        JSONObject weContentJsonObj = JsonUtils.getObject(root, "weltitle");
        // An absent "weltitle" leaves any earlier parsed theme in place rather than clearing it.
        if (weContentJsonObj != null) {
            parsedData = ThemeConfig.fromJson(weContentJsonObj);
        }
    }

    public ThemeConfig getValidData() {
        // Returns null both when nothing was parsed and when the parsed theme reports it isn't
        // available.
        return parsedData != null && parsedData.isAvailable() ? parsedData : null;
    }

    public ThemeConfig getOverrideData() {
        return overrideData;
    }

    public void setOverrideData(ThemeConfig themeConfig) {
        this.overrideData = themeConfig;
    }

}
