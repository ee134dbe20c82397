/*
 * Turns each element of the quit-ad JSON list into an AdItem for QuitAdManager by reading its
 * picture URL and package name.
 */
package com.melnodex.child.story.data.config;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.data.parser.JsonConverter;

class QuitAdParser implements JsonConverter {
    final QuitAdManager owner;

    QuitAdParser(QuitAdManager owner){
        this.owner = owner;
    }

    @Override
    public JSONObject toJson(Object bean) {
        return serializeAd((QuitAdManager.AdItem)bean);
    }

    public JSONObject serializeAd(QuitAdManager.AdItem bean){
        return null;
    }

    @Override
    public Object fromJson(JSONObject obj) throws JSONException {
        return parseAd(obj);
    }

    /**
     * Returns null for a null object or when pic or pkg is missing or empty; for example, pic set
     * and pkg empty gives null. AdItem is an inner class, so it is created through the owning
     * manager.
     */
    public QuitAdManager.AdItem parseAd(JSONObject obj) throws JSONException{
        QuitAdManager.AdItem ad = null;
        if (null != obj) {
            ad = owner.new AdItem();
            ad.picUrl = JsonUtils.getString(obj, "pic", "");
            ad.pkgName = JsonUtils.getString(obj, "pkg", "");
            if (StringUtils.isEmpty(ad.picUrl) || StringUtils.isEmpty(ad.pkgName)) {
                ad = null;
            }
        }

        return ad;
    }

}
