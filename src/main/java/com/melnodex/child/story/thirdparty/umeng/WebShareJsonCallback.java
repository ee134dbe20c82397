/*
 * Success callback for the web share settings request, paired with the JSON callback. It sends the
 * reply through the same ShareHelper.shareWebFromJson call with the stored activity, target
 * platform and event tag.
 */
package com.melnodex.child.story.thirdparty.umeng;

import android.app.Activity;

import com.melnodex.child.story.api.ResponseCallbacks;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

final class WebShareJsonCallback extends ResponseCallbacks.SuccessCallback<JSONObject> {
    final Activity activity;
    final SHARE_MEDIA media;
    final String shareKey;

    WebShareJsonCallback(Activity activity, SHARE_MEDIA media, String shareKey) {
        this.activity = activity;
        this.media = media;
        this.shareKey = shareKey;
    }

    @Override
    public void onSuccess(JSONObject json) {
        ShareHelper.shareWebFromJson(json, this.activity, this.media, this.shareKey);
    }
}
