/*
 * Receives Baidu native feed results for a BaiduFeedLoader and turns them into AdItems for the
 * loader's buffer. Each response is wrapped in a BaiduAdItem whose impression budget comes from
 * the list or video configuration. Both outcomes are reported to the callback that the loader
 * stored in its last request.
 */
package com.melnodex.child.story.ad;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.melnodex.base.log.Logger;
import com.melnodex.child.story.ad.model.AdItem;
import com.melnodex.child.story.ad.model.BaiduAdItem;
import com.melnodex.child.story.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

class BaiduLoadListener implements BaiduNative.BaiduNativeNetworkListener {

    final BaiduFeedLoader owner;

    BaiduLoadListener(BaiduFeedLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeFail(NativeErrorCode arg0) {
        // The SDK error code is not passed on; code 0 is always reported, both to the callback and
        // to the listener.
        owner.notifyError(owner.callback, 0);
    }

    @Override
    public void onNativeLoad(List<NativeResponse> nativeResponses) {
        List<AdItem> ads = new ArrayList<>();

        if (nativeResponses != null && !nativeResponses.isEmpty()) {
            for (NativeResponse response : nativeResponses) {
                int limit = 0;
                // 0 is TYPE_LIST, so list loaders use the list show-times setting and all others
                // use the video one.
                if (owner.adType == 0) {
                    limit = AppConfig.LISTVIEW_AD_CONF.getShowTimes();
                } else {
                    limit = AppConfig.VIDEO_AD_CONF.getShowTimes();
                }
                AdItem adItem = new BaiduAdItem(response, limit);
                ads.add(adItem);
                Logger.debug("AdDebug", owner.slotId + ":::" + response.getTitle());
            }
        }

        // A null or empty result reaches onAdsLoaded as an empty list, which reports error -4321.
        owner.onAdsLoaded(ads, owner.callback);
    }
}
