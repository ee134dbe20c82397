/*
 * Error listener for the server-driven mini program share. When the request for share settings
 * fails, it still shares the mini program with the fixed cover, title and page path that
 * ShareHelper uses as its own defaults, under the stored event tag.
 */
package com.melnodex.child.story.thirdparty.umeng;

import android.app.Activity;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks;

final class MiniProgramDefaultCallback implements ResponseCallbacks.ErrorListener {
    final Activity activity;
    final String shareKey;

    MiniProgramDefaultCallback(Activity activity, String shareKey) {
        this.activity = activity;
        this.shareKey = shareKey;
    }

    @Override
    public void onError(HttpResult httpResult) {
        ShareHelper.shareMiniProgram(this.activity, this.shareKey,
                "http://cdn.kidsapp.example/bama/mp/share_cover2.jpg",
                "宝宝们喜欢的都在这里，爸妈快点开",
                "/pages/videos/videos");
    }
}
