/*
 * Keeps a list of exit ads and picks one to show. applyConfig reads the enable flag and a
 * signature from the app config and loads the cached list from AppPrefs once. It requests a fresh
 * list from the server only when the new signature differs from the cached one, and the reply
 * comes through QuitAdCallback into applyAdList. pickRandomAd then chooses an ad, preferring apps
 * that are not installed.
 */
package com.melnodex.child.story.data.config;

import org.json.JSONObject;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.base.util.AppUtils;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.App;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.parser.JsonListParser2;

/**
 * 退出广告管理
 */
public class QuitAdManager {
    private static QuitAdManager INSTANCE = new QuitAdManager();

    private boolean enabled = false;

    private FilterableList<AdItem> adList = new FilterableList<>();
    private String spKey = "key_sp_quit_ad_list";
    private String signature = "";

    private boolean loaded = false;
    private boolean requesting = false;

    public static QuitAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both the build-wide AppConfig flag and the server's enable value must be on.
     */
    private boolean isAdEnabled() {
        return AppConfig.AD_ENABLE && enabled;
    }

    /**
     * 先加载一次
     */
    private void loadCachedAds() {
        if (!loaded) {
            loaded = true;
            String sp = AppPrefs.getString(spKey);
            if (!StringUtils.isEmpty(sp)) {
                try {
                    JSONObject root = new JSONObject(sp);
                    applyAdList(root);
                } catch (Exception ignored) {
                }
            }
        }
    }

    final void applyAdList(JSONObject obj) {
        if (null == obj) {
            return;
        }
        // The raw JSON is saved first so loadCachedAds can rebuild the same list and signature on
        // the next start.
        AppPrefs.putString(spKey, obj.toString());

        signature = JsonUtils.getString(obj, "sig", "");
        FilterableList<AdItem> list = new JsonListParser2<AdItem>().parse(obj, "list", new QuitAdParser(this), null, null);
        // The old list is cleared even when parsing yields null, so such a reply leaves no ads.
        adList.clear();
        if (null != list) {
            adList.addAll(list);
        }
    }

    public void applyConfig(JSONObject config, boolean fromCache) {
        if (null == config) {
            return;
        }

        // A missing enable key reads as 0, so ads stay off unless the config turns them on.
        enabled = 1 == JsonUtils.getInt(config, "enable", 0);
        if (!isAdEnabled()) {
            return;
        }

        String newSignature = JsonUtils.getString(config, "sig", "");

        //第一步，读现有配置
        loadCachedAds();

        //第二步，检查是否需要更新
        if (newSignature.equals(signature) || requesting) {
            return;
        }

        //第三步，向服务器申请
        requesting = true;
        ApiRequest req = ServerApi.getQuitAd();
        RequestManager.getInstance().send(req, new QuitAdCallback(this), new QuitAdErrorCallback(this));
    }

    public AdItem pickRandomAd() {
        if(!isAdEnabled() || adList == null || adList.size() == 0){
            return null;
        }

        FilterableList<AdItem> tempAdList = new FilterableList<>();
        for (AdItem adItem : adList) {
            if (adItem == null || StringUtils.isEmpty(adItem.pkgName)) {
                continue;
            }
            if (AppUtils.isAppInstalled(App.getContext(), adItem.pkgName)) {
                continue;
            }

            tempAdList.add(adItem);
        }

        // Ads for apps that are not installed are preferred; when every listed app is installed,
        // any entry of the full list may be returned. Example: three ads with two installed yields
        // the third. The index is floor(random times size), which is 0 to size minus 1.
        AdItem result;
        if(tempAdList.size() > 0){
            int pos = (int)(Math.random() * tempAdList.size());
            result = tempAdList.get(pos);
        }else{
            int pos = (int)(Math.random() * adList.size());
            result = adList.get(pos);
        }

        return result;
    }

    public class AdItem {
        public String picUrl;
        public String pkgName;
    }
}
