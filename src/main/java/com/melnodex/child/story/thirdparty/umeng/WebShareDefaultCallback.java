/*
 * Error listener for the server-driven web share. When the settings request fails, it shares to
 * the stored platform through ShareHelper.shareDefaultWeb, which uses only built-in text, the app
 * logo and the fixed link, under the stored event tag.
 */
package com.melnodex.child.story.thirdparty.umeng;

import android.app.Activity;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.umeng.socialize.bean.SHARE_MEDIA;

final class WebShareDefaultCallback implements ResponseCallbacks.ErrorListener {
    final Activity activity;
    final SHARE_MEDIA media;
    final String shareKey;

    WebShareDefaultCallback(Activity activity, SHARE_MEDIA media, String shareKey) {
        this.activity = activity;
        this.media = media;
        this.shareKey = shareKey;
    }

    @Override
    public void onError(HttpResult httpResult) {
        ShareHelper.shareDefaultWeb(this.activity, this.media, this.shareKey);
    }
}
