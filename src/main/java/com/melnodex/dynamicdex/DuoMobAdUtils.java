package com.melnodex.dynamicdex;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.melnodex.mobads.IAdView;

/**
 * Entry points to the ad SDKs, one constant per SDK.
 */
public class DuoMobAdUtils {

    public enum Ins {
        BaiduIns;

        /**
         * Builds a Baidu banner for the placement; the listener hears how it loads.
         */
        public IAdView getAdViewIns(Context context, String appSid, String placeId, AdViewListener listener) {
            final AdView adView = new AdView(context, placeId);
            adView.setListener(listener);
            return new IAdView() {
                @Override
                public View getAdView() {
                    return adView;
                }
            };
        }
    }
}
