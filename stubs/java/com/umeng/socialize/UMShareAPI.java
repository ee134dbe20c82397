/*
 * Stand-in for the Umeng share SDK, which is not served: sign-in answers at once with a stand-in
 * account; no platform app ever sends a share result, so there are no results to finish.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UMShare", "onActivityResult " + requestCode + " " + resultCode);
    }

    /**
     * The sign-in stand-in: the platform authorizes at once and answers with its one account
     * (openid "stub-<platform>"), so the app's login path runs.
     */
    public void getPlatformInfo(android.app.Activity activity, final com.umeng.socialize.bean.SHARE_MEDIA media,
                                final UMAuthListener listener) {
        final java.util.Map<String, String> data = new java.util.HashMap<String, String>();
        String id = "stub-" + media.name().toLowerCase();
        data.put("openid", id);
        data.put("unionid", id);
        data.put("uid", id);
        data.put("name", media == com.umeng.socialize.bean.SHARE_MEDIA.QQ ? "QQ用户" : "微信用户");
        data.put("iconurl", "http://img.kidsapp.example/avatar/" + id + ".png");
        listener.onStart(media);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(media, 2, data);
            }
        });
    }
}
