/*
 * Decides whether to offer an app update. parse reads the online version, an optional
 * current-version range, a force level and a channel white list. shouldNotify checks them against
 * AppContext.VERSION, the dismissed version kept in AppPrefs, and either channel membership or the
 * base enabled flag.
 */
package com.melnodex.child.story.config;

import java.util.HashSet;

import org.json.JSONObject;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;

/**
 * 升级配置类
 *
 */
public class UpdateConfig extends BaseConfig {
    private int onlineVersion = 0;// 线上版本
    private int forceLevel = 0;// 小于1可选升级，大于1强制升级
    private int startVersion = 0;// 指定起始版本,0表示不指定
    private int endVersion = 0;// 指定结束版本,0表示不指定
    private HashSet<String> whiteList = new HashSet<String>();

    public UpdateConfig() {

    }

    @Override
    public void parse(JSONObject root) {
        if (root == null) {
            return;
        }
        super.parse(root);


        onlineVersion = JsonUtils.getInt(root, "onlinever", 0);
        startVersion = JsonUtils.getInt(root, "startver", 0);
        endVersion = JsonUtils.getInt(root, "endver", 0);

        forceLevel = JsonUtils.getInt(root, "force", 0);

        // Cleared before refilling so a new config fully replaces the old channel list. A
        // non-empty "wlist" is split on '|', so "a|b" yields the channels a and b.
        whiteList.clear();
        String str = JsonUtils.getString(root, "wlist", "");
        if (!StringUtils.isEmpty(str)) {
            String[] vers = str.split("\\|");
            if (vers != null) {
                for (String v : vers) {
                    whiteList.add(v);
                }
            }
        }
    }

    /**
     * 是否可选升级
     */
    public boolean isOptional() {
        // With a force level of exactly 1, both isOptional and isForced return false.
        return (forceLevel < 1);
    }

    /**
     * 取消更新
     */
    public void ignoreUpdate() {
        // Storing the current online version silences shouldNotify until a higher online version
        // arrives.
        AppPrefs.putInt("key_not_notify_update_ver", onlineVersion);
    }

    /**
     * 是否强制升级
     */
    public boolean isForced() {
        return (forceLevel > 1);
    }

    /**
     * Every clause must hold. For example, online 15, start 10, end 0 and a current version of 12
     * pass the version checks, as long as 15 hasn't been dismissed. A non-empty white list then
     * decides by channel and replaces the base isEnabled check.
     */
    public boolean shouldNotify() {
        return onlineVersion != 0 && AppContext.VERSION < onlineVersion
                && (startVersion <= 0 || (AppContext.VERSION >= startVersion))
                && (endVersion <= 0 || (AppContext.VERSION <= endVersion))
                && AppPrefs.getInt("key_not_notify_update_ver", 0) < onlineVersion
                && (whiteList.size() > 0 ? (whiteList.contains(AppContext.UMENG_CHANNEL))
                : super.isEnabled());
    }

}
