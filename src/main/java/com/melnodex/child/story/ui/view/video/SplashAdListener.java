package com.melnodex.child.story.ui.view.video;

import android.content.Intent;
import android.net.Uri;

import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.view.VideoSplashAdView;

/**
 * The pre-roll ends, closed or finished, and the controller takes over; its buy-VIP buttons open
 * the buy-VIP page and wait for the payment.
 */
class SplashAdListener implements VideoSplashAdView.AdListener {
    final VideoPlayerController controller;

    SplashAdListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdClose() {
        controller.onAdFinished();
    }

    @Override
    public void onAdFinish() {
        controller.onAdFinished();
    }

    @Override
    public void onAdButtonClick(String type) {
        ShareHelper.logEvent("video_ad_button", type);
        AsyncTask2.getInstance().register(EventType.OBSERVER_PAY, new BuyVipListener(controller));
        controller.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("melnodex://erge/open?act=buyvip")));
    }
}
