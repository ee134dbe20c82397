/*
 * JSON callback for the web share settings request. On success it passes the reply, with the
 * stored activity, target platform and event tag, to ShareHelper.shareWebFromJson, which reads
 * content, image and title from it.
 */
package com.melnodex.child.story.thirdparty.umeng;

import android.app.Activity;

import com.melnodex.child.story.api.ResponseCallbacks;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

final class WebShareFallbackCallback extends ResponseCallbacks.JsonCallback<JSONObject> {
    final Activity activity;
    final SHARE_MEDIA media;
    final String shareKey;

    WebShareFallbackCallback(Activity activity, SHARE_MEDIA media, String shareKey) {
        this.activity = activity;
        this.media = media;
        this.shareKey = shareKey;
    }

    @Override
    public void onSuccess(JSONObject json) {
        ShareHelper.shareWebFromJson(json, this.activity, this.media, this.shareKey);
    }
}
