/*
 * Supplies AdLoader with Baidu native feed ads for two placements, a list and a video placement,
 * each behind a lazily created static instance. The constructor filters the seed list through
 * AdLoader and then builds the native ad object and its request parameters. request stores the
 * caller's callback in a field so that BaiduLoadListener can report the loaded batch or the
 * failure to it. The buffer size, limit, validity and image choice all depend on adType, and are
 * read from the list or video ad configuration.
 */
package com.melnodex.child.story.ad;

import android.content.Context;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.RequestParameters;
import com.melnodex.common.callback.ActionCallback;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.ad.model.AdItem;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.mobads.IBaiduNative;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedLoader extends AdLoader {

    private static BaiduFeedLoader sListLoader;
    private static BaiduFeedLoader sVideoLoader;

    private final static int TYPE_LIST = 0;
    private final static int TYPE_VIDEO = 1;
    /**
     * Either TYPE_LIST or TYPE_VIDEO, fixed at construction; BaiduLoadListener compares it with 0
     * directly.
     */
    int adType;

    private Object /*BaiduNative*/ nativeAd;
    private Object /* RequestParameters*/ requestParams;
    private Context context;

    private static final String SLOT_ID_LIST = "YOUR_BAIDU_SLOT_ID";
    private static final String SLOT_ID_VIDEO = "YOUR_BAIDU_SLOT_ID";
    String slotId;

    private boolean confirmDownloading;

    /**
     * Callback of the latest request, read later by BaiduLoadListener when results or failures
     * arrive.
     */
    ActionCallback callback;

    @Override
    protected void request(ActionCallback callback) {
        // Builds the native ad lazily if it is missing, and fails with -1001 when it still cannot
        // be obtained.
        if (nativeAd == null) {
            createNativeAd();
            if (nativeAd == null) {
                if (callback != null)
                    callback.onFail(-1001);
                return;
            }
        }

        if (nativeAd != null) {
            this.callback = callback;
            // Dispatches on the runtime type of nativeAd; a type that matches neither branch fails
            // the callback with -1000.
            if(nativeAd instanceof BaiduNative) {
                ((BaiduNative)nativeAd).makeRequest((RequestParameters) requestParams);
            }else if(nativeAd instanceof IBaiduNative)
            {
                ((IBaiduNative)nativeAd).makeRequest();
            }else{
                if (callback != null)
                    callback.onFail(-1000);
            }
        }

    }


    /**
     * Stores the settings before createNativeAd runs, because it reads context, slotId and
     * confirmDownloading from the fields.
     */
    private void init(Context context, String slotId, boolean confirmDownloading) {
        this.context = context;
        this.slotId = slotId;
        this.confirmDownloading = confirmDownloading;
        createNativeAd();
    }

    private void createNativeAd() {
        // The listener is bound to this loader, so its results go to this instance's buffer.
        nativeAd = new BaiduNative(context, slotId, new BaiduLoadListener(this));
        RequestParameters requestParameters = new RequestParameters.Builder()
                .confirmDownloading(confirmDownloading)
                .build();
        requestParams = requestParameters;
    }

    @Override
    protected boolean isAdEnabled() {
        // Rotation is on whenever the configured buffer size for this placement is positive.
        if (adType == TYPE_LIST) {
            return AppConfig.LISTVIEW_AD_CONF.getBufferSize() > 0;
        }
        return AppConfig.VIDEO_AD_CONF.getBufferSize() > 0;
    }

    @Override
    protected int getAdLimit() {
        int limit = 0;
        if (adType == TYPE_LIST) {
            limit = AppConfig.LISTVIEW_AD_CONF.getBufferSize();
        } else {
            limit = AppConfig.VIDEO_AD_CONF.getBufferSize();
        }
        return limit;
    }

    @Override
    protected boolean isValid(AdItem ad) {
        // The list placement accepts any ad, including one with no image or icon; the video
        // placement uses the base URL and download checks.
        if (adType == TYPE_LIST) {
            return true;
        }
        return super.isValid(ad);
    }

    @Override
    protected String pickImageUrl(AdItem ad) {
        // The list placement prefetches icons, while the video placement prefers the large image
        // and falls back to the icon when it is empty.
        if (adType == TYPE_LIST) {
            return ad.getIconUrl2();
        }
        String url = ad.getImageUrl2();
        if (StringUtils.isEmpty(url)) {
            url = ad.getIconUrl2();
        }
        return url;
    }

    /**
     * In order to request a native ad, we have to make the instance.
     *
     */
    private BaiduFeedLoader(Context context, String slotId, boolean confirmDownloading, List<AdItem> adList, int adType) {
        // super filters the given list first; adType must be set before init, since the overridden
        // methods read it.
        super(adList);
        this.adType = adType;
        init(context, slotId, confirmDownloading);
    }


    /**
     * Created on first call with that call's context; later calls return the same instance and
     * ignore their argument.
     */
    public static BaiduFeedLoader getVideoLoader(Context context) {
        if (sVideoLoader == null) {
            sVideoLoader = new BaiduFeedLoader(context, SLOT_ID_VIDEO, false, new ArrayList<AdItem>(), TYPE_VIDEO);
        }
        return sVideoLoader;
    }

    public static BaiduFeedLoader getListLoader(Context context) {
        if (sListLoader == null) {
            sListLoader = new BaiduFeedLoader(context, SLOT_ID_LIST, false, new ArrayList<AdItem>(), TYPE_LIST);
        }
        return sListLoader;
    }

}
