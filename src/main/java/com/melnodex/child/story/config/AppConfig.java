/*
 * Holds the server configuration in static fields and config objects that the rest of the app
 * reads. load asks RequestManager for the getconf response, and apply copies each top-level key or
 * section into its holder. The three scalar flags are reset from their defaults on every apply,
 * and the section objects are parsed in place. A usable welcome theme is posted on the EventBus.
 * fromCache tells whether a response came from the cache, and apply passes it on to the carrier
 * and quit-ad configs.
 */
package com.melnodex.child.story.config;

import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.config.CarrierPackConfig;
import com.melnodex.child.story.data.ThemeConfig;
import com.melnodex.child.story.data.config.QuitAdManager;
import com.melnodex.child.story.message.event.SkinEvents.SkinReadyEvent;
import com.melnodex.common.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 服务器下发的配置(type=getconf)。各段：adenable、maintab、videorecent、domain、vip、videoad、
 * listad、share、taoduo、youku、server、playad、study、update、welcome、carrier、quitad
 */
public class AppConfig {

    public static boolean AD_ENABLE = false;
    public static boolean VIDEO_RECENT_OPEN = false;
    public static int MAIN_TAB_TYPE = 0;

    public static final VipConfig VIP_CONF = new VipConfig();
    public static final AdDisplayConfig VIDEO_AD_CONF = new AdDisplayConfig();
    public static final ListAdConfig LISTVIEW_AD_CONF = new ListAdConfig();
    public static final ShareConfig SHARE_CONF = new ShareConfig();
    public static final PromoConfig TAO_DUO_CONF = new PromoConfig();
    public static final VideoAdConfig YOUKU_CONF = new VideoAdConfig();
    public static final ServerConfig SERVER_CONF = new ServerConfig();
    public static final PlayAdConfig PLAY_AD_CONF = new PlayAdConfig();
    public static final StudyConfig STUDY_CONF = new StudyConfig();
    public static final UpdateConfig UPDATE_CONF = new UpdateConfig();
    public static final WelcomeConfig WELCOME_CONF = new WelcomeConfig();

    /**
     * 有未过期的缓存配置时用缓存，否则向服务器请求
     */
    public static void load() {
        // The first callback applies a response with fromCache true and the second with false, so
        // both paths go through apply.
        RequestManager.getInstance().request(ServerApi.getConfig(), (JSONObject root) -> apply(root, true), true,
                (JSONObject root) -> apply(root, false), null);
    }

    static void apply(JSONObject root, boolean fromCache) {
        // Only the value 1 turns a flag on, and a missing key switches it off again on each apply.
        AD_ENABLE = JsonUtils.getInt(root, "adenable", 0) == 1;
        MAIN_TAB_TYPE = JsonUtils.getInt(root, "maintab", 0);
        VIDEO_RECENT_OPEN = JsonUtils.getInt(root, "videorecent", 0) == 1;
        // A missing domain is passed on as an empty string.
        ServerApi.setDomain(JsonUtils.getString(root, "domain", ""));

        // Sections are parsed into the same final objects, so readers keep their references across
        // reloads. The config classes in this document return early on a null section and keep
        // their earlier values.
        VIP_CONF.parse(JsonUtils.getObject(root, "vip"));
        VIDEO_AD_CONF.parse(JsonUtils.getObject(root, "videoad"));
        LISTVIEW_AD_CONF.parse(JsonUtils.getObject(root, "listad"));
        SHARE_CONF.parse(JsonUtils.getObject(root, "share"));
        TAO_DUO_CONF.parse(JsonUtils.getObject(root, "taoduo"));
        YOUKU_CONF.parse(JsonUtils.getObject(root, "youku"));
        SERVER_CONF.parse(JsonUtils.getObject(root, "server"));
        PLAY_AD_CONF.parse(JsonUtils.getObject(root, "playad"));
        STUDY_CONF.parse(JsonUtils.getObject(root, "study"));
        UPDATE_CONF.parse(JsonUtils.getObject(root, "update"));
        WELCOME_CONF.parse(JsonUtils.getObject(root, "welcome"));
        // 有效的主题下发后各页换肤
        ThemeConfig theme = WELCOME_CONF.getValidData();
        if (theme != null) {
            EventBus.getDefault().post(new SkinReadyEvent(theme));
        }

        CarrierPackConfig.getInstance().applyConfig(JsonUtils.getObject(root, "carrier"), fromCache);
        QuitAdManager.getInstance().applyConfig(JsonUtils.getObject(root, "quitad"), fromCache);
    }
}
