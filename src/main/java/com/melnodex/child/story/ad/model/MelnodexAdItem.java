/*
 * Wraps an INativeResponse as an AdItem, held as Object and cast on every call, with the same
 * budget and availability rules as BaiduAdItem. Each show spends one impression, and the item
 * expires at zero or when the response reports it is unavailable.
 */
package com.melnodex.child.story.ad.model;

import android.view.View;

import com.melnodex.child.story.App;
import com.melnodex.mobads.INativeResponse;

public class MelnodexAdItem extends AdItem {

    private static final int LIMIT = 30;

    private Object/*INativeResponse*/ nativeAd;

    /**
     * Default budget used unless a positive count is passed to the second constructor.
     */
    private int remainingImpressions = 1000000;


    public MelnodexAdItem(INativeResponse nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * A non-positive count is ignored, so the large default stays in force.
     */
    public MelnodexAdItem(INativeResponse nativeAd, int remainingImpressions) {
        this.nativeAd = nativeAd;
        if (remainingImpressions > 0) {
            this.remainingImpressions = remainingImpressions;
        }
    }

    @Override
    public boolean isExpired() {
        // Expires once the budget is used up or when the response reports itself unavailable for
        // the application context.
        return (remainingImpressions <= 0) || !(((INativeResponse) nativeAd).isAdAvailable(App.getContext()));
    }

    @Override
    protected int getLimit() {
        return LIMIT;
    }

    @Override
    public void doShow(View parent) {
        // Decremented on each recordShow, before the impression is passed to the response.
        --remainingImpressions;
        ((INativeResponse) nativeAd).recordImpression(parent);
    }

    @Override
    public void doClick(View parent) {
        ((INativeResponse) nativeAd).handleClick(parent);
    }

    @Override
    public String getImageUrl2() {
        return ((INativeResponse) nativeAd).getImageUrl();
    }

    @Override
    public String getIconUrl2() {
        return ((INativeResponse) nativeAd).getIconUrl();
    }

    @Override
    public boolean isDownloadApp2() {
        return ((INativeResponse) nativeAd).isDownloadApp();
    }

    @Override
    public String getDescription() {
        return ((INativeResponse) nativeAd).getDesc();
    }

    /**
     * Statistics for this item are reported under the source string "baidu".
     */
    @Override
    public String getSource() {
        return "baidu";
    }

    @Override
    public String getTitle2() {
        return ((INativeResponse) nativeAd).getTitle();
    }
}
