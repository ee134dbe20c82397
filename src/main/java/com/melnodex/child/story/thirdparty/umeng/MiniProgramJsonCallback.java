/*
 * Success callback for the mini program share settings request, paired with the JSON callback. It
 * sends the returned object through the same ShareHelper.shareMiniProgramFromJson call, with the
 * stored activity and event tag.
 */
package com.melnodex.child.story.thirdparty.umeng;

import android.app.Activity;

import com.melnodex.child.story.api.ResponseCallbacks;

import org.json.JSONObject;

final class MiniProgramJsonCallback extends ResponseCallbacks.SuccessCallback<JSONObject> {
    final Activity activity;
    final String shareKey;

    MiniProgramJsonCallback(Activity activity, String shareKey) {
        this.activity = activity;
        this.shareKey = shareKey;
    }

    @Override
    public void onSuccess(JSONObject json) {
        ShareHelper.shareMiniProgramFromJson(this.activity, json, this.shareKey);
    }
}
