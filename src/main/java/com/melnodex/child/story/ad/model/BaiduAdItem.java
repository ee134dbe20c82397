/*
 * Wraps a Baidu NativeResponse as an AdItem, held as Object and cast on every call. Expiry depends
 * on an impression budget that each show decrements and on the SDK's availability check, not on
 * time.
 */
package com.melnodex.child.story.ad.model;

import android.view.View;

import com.baidu.mobad.feeds.NativeResponse;
import com.melnodex.child.story.App;

public class BaiduAdItem extends AdItem {

    private static final int LIMIT = 30;

    private Object/*NativeResponse*/ nativeAd;

    /**
     * A large default budget applies when no count is given or the given count is not positive.
     */
    private int remainingImpressions = 1000000;


    public BaiduAdItem(NativeResponse nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * A count of 0 or less keeps the default; for example, passing 3 allows three recordShow calls
     * before isExpired is true.
     */
    public BaiduAdItem(NativeResponse nativeAd, int remainingImpressions) {
        this.nativeAd = nativeAd;
        if (remainingImpressions > 0) {
            this.remainingImpressions = remainingImpressions;
        }
    }

    @Override
    public boolean isExpired() {
        // Also expires when the SDK reports the ad unavailable for the application context,
        // checked on every call.
        return (remainingImpressions <= 0) || !(((NativeResponse) nativeAd).isAdAvailable(App.getContext()));
    }

    @Override
    protected int getLimit() {
        return LIMIT;
    }

    @Override
    public void doShow(View parent) {
        // Spends one impression before telling the SDK, so the budget reaches 0 on the last
        // allowed show.
        --remainingImpressions;
        ((NativeResponse) nativeAd).recordImpression(parent);
    }

    @Override
    public void doClick(View parent) {
        ((NativeResponse) nativeAd).handleClick(parent);
    }

    @Override
    public String getImageUrl2() {
        return ((NativeResponse) nativeAd).getImageUrl();
    }

    @Override
    public String getIconUrl2() {
        return ((NativeResponse) nativeAd).getIconUrl();
    }

    @Override
    public boolean isDownloadApp2() {
        return ((NativeResponse) nativeAd).isDownloadApp();
    }

    @Override
    public String getDescription() {
        return ((NativeResponse) nativeAd).getDesc();
    }

    @Override
    public String getSource() {
        return "baidu";
    }

    @Override
    public String getTitle2() {
        return ((NativeResponse) nativeAd).getTitle();
    }
}
