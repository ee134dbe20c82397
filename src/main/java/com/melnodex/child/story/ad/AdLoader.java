/*
 * Buffers ad items and hands them one at a time to an attached AdItemListener, calling the
 * subclass's request method for more when the buffer runs low. attach delivers the next ad through
 * fillNextAd and pollNextAd, prunes expired items, and may start a request; its results come back
 * through onAdsLoaded into adList. The shared refillCallback reads needsRefill and requestCount to
 * retry delivery and chain further requests. When isAdEnabled is true, ads stay buffered and
 * rotate via cursor; otherwise each delivered ad is removed from the buffer.
 */
package com.melnodex.child.story.ad;

import com.melnodex.base.log.Logger;
import com.melnodex.common.callback.ActionCallback;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.ad.model.AdItem;
import com.melnodex.child.story.ad.model.AdItemListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AdLoader {

    /**
     * Buffer of candidate ads, filled by the constructor and by onAdsLoaded, and pruned by
     * pollNextAd and removeExpired.
     */
    List<AdItem> adList = new ArrayList<>();
    /**
     * Round-robin position into adList, read modulo the list size, so it may exceed the last index
     * until pollNextAd wraps it.
     */
    private int cursor;
    private boolean includeDownloadApps = true;

    private AdItemListener listener;

    /**
     * Counts the requests chained by AdLoaderCallback after one attach; attach resets it to 0 and
     * the callback stops chaining at 6.
     */
    int requestCount = 0;

    /**
     * Set when attach could not deliver an ad, so the next successful request tries delivery
     * again.
     */
    boolean needsRefill = false;

    /**
     * One callback instance shared by every refill request, so chained requests all update this
     * loader's state.
     */
    ActionCallback refillCallback = new AdLoaderCallback(this);

    /**
     * Copies only the ads that are not yet expired; a null or empty list leaves the buffer empty.
     */
    public AdLoader(List<AdItem> ads) {

        this.cursor = 0;
        this.includeDownloadApps = true;
        if (this.adList == null) {
            this.adList = new ArrayList<>();
        }

        if (ads != null && !ads.isEmpty()) {
            for (AdItem ad : ads) {
                if (!ad.isExpired()) {
                    this.adList.add(ad);
                }
            }
        }

    }

    protected List<AdItem> getAds() {
        return adList;
    }

    abstract void request(ActionCallback callback);


    /**
     * The listener replaces any earlier one. Delivery is tried before pruning, and pollNextAd
     * already skips expired ads on its own.
     */
    public void attach(AdItemListener listener) {
        this.listener = listener;

        needsRefill = !fillNextAd();

        removeExpired();

        // Requests more when rotation is enabled and the buffer is below its limit, when fewer
        // than 2 ads remain, or when nothing was delivered. For example, with a limit of 5 and 3
        // buffered ads, a request is sent.
        if ((isAdEnabled() && adList.size() < getAdLimit()) ||
                adList.size() < 2 ||
                needsRefill
                ) {
            requestCount = 0;
            request(refillCallback);
        }

    }

    protected boolean isAdEnabled() {
        return false;
    }

    protected int getAdLimit() {
        return 0;
    }

    protected String pickImageUrl(AdItem ad) {
        return ad.getImageUrl2();
    }

    /**
     * The index advances only when an item is kept, because remove shifts later items down into
     * slot i.
     */
    private void removeExpired() {
        for (int i = 0; i < adList.size(); ) {
            AdItem ad = adList.get(i);
            if (ad == null || ad.isExpired()) {
                adList.remove(i);
                Logger.debug("AdDebug", "\u5e7f\u544a\u8fc7\u671f::" + (ad == null ? null : ad.getTitle2()));
                // Keeps cursor on the same ad after an earlier slot is removed; for example,
                // cursor 3 with index 1 removed gives cursor 2.
                if (i < cursor) {
                    cursor--;
                }
            } else {
                i++;
            }
        }
    }

    /**
     * Reports the error to the given callback first, then to the listener; either may be null.
     */
    protected void notifyError(ActionCallback callback, int error) {
        if (callback != null) {
            callback.onFail(error);
        }

        if (listener != null) {
            listener.onError(error);
        }

    }

    /**
     * Only ads that pass isValid are buffered, but success is still reported when a non-empty
     * batch yields no valid ad.
     */
    protected void onAdsLoaded(List<AdItem> ads, ActionCallback callback) {
        if (ads != null && !ads.isEmpty()) {
            for (AdItem ad : ads) {
                if (isValid(ad)) {
                    adList.add(ad);
                }
            }
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            // A null or empty batch is reported as error -4321 to the listener and then to the
            // callback.
            if (listener != null) {
                listener.onError(-4321);
            }
            if (callback != null) {
                callback.onFail(-4321);
            }
        }
    }

    /**
     * Returns whether an ad was found, even if no listener is attached to receive it.
     */
    final boolean fillNextAd() {
        AdItem nextAd = pollNextAd();
        // 通知监听者广告已取得
        if (nextAd != null) {
            if (listener != null) {
                listener.onAdReady(nextAd);
            }
            return true;
        } else {
            return false;
        }
    }

    private AdItem pollNextAd() {
        if (adList == null) {
            adList = new ArrayList<>();
            return null;
        }
        while (adList.size() > 0) {
            // 循环取
            int idx = cursor % adList.size();
            AdItem ad = adList.get(idx);
            if (ad != null && !ad.isExpired() && isValid(ad)) {
                // Prefetches the image of the following ad only when it lies further along the
                // list, not after wrapping to index 0.
                if (idx + 1 < adList.size()) {
                    prefetchImage(adList.get(idx + 1));
                }
                // In rotation mode the ad stays buffered and the cursor moves to the next slot;
                // otherwise the ad is consumed.
                if (isAdEnabled()) {
                    cursor = adList.size() == 0 ? 0 : (cursor + 1) % adList.size();
                } else {
                    adList.remove(idx);
                }
                return ad;
            } else {
                // 无效广告移除
                adList.remove(idx);
                // After an invalid ad is removed, the loop tries whichever ad now falls at the
                // cursor, until one is valid or the list is empty.
                if (idx < cursor) {
                    cursor--;
                }
            }

        }
        return null;
    }

    /**
     * An ad needs an image or an icon URL. Download-app ads are accepted only while
     * includeDownloadApps is true.
     */
    protected boolean isValid(AdItem ad) {
        return (!StringUtils.isEmpty(ad.getImageUrl2()) || !StringUtils.isEmpty(ad.getIconUrl2()))
                && (includeDownloadApps || !ad.isDownloadApp2());
    }

    /**
     * Each prefetch starts its own thread running a UrlFetchTask with the URL chosen by
     * pickImageUrl.
     */
    private void prefetchImage(AdItem ad) {
        if (ad != null) {
            String url = pickImageUrl(ad);
            if (!StringUtils.isEmpty(url)) {
                new Thread(new UrlFetchTask(this, url)).start();
            }
        }
    }

}
