/*
 * JSON callback for the mini program share settings request. It keeps the activity and event tag,
 * and on success it passes the returned object to ShareHelper.shareMiniProgramFromJson, which
 * reads title, path and image from it.
 */
package com.melnodex.child.story.thirdparty.umeng;

import android.app.Activity;

import com.melnodex.child.story.api.ResponseCallbacks;

import org.json.JSONObject;

final class MiniProgramFallbackCallback extends ResponseCallbacks.JsonCallback<JSONObject> {
    final Activity activity;
    final String shareKey;

    MiniProgramFallbackCallback(Activity activity, String shareKey) {
        this.activity = activity;
        this.shareKey = shareKey;
    }

    @Override
    public void onSuccess(JSONObject json) {
        ShareHelper.shareMiniProgramFromJson(this.activity, json, this.shareKey);
    }
}
