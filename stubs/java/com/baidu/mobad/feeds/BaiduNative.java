/*
 * Stand-in for the Baidu mobads SDK, which is not served. There is no ad to fill: every request
 * ends in onNativeFail, delivered later on the main thread.
 */
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

public class BaiduNative {
    private final String slotId;
    private final BaiduNativeNetworkListener listener;

    public BaiduNative(Context context, String slotId, BaiduNativeNetworkListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void makeRequest(RequestParameters parameters) {
        Log.d("BaiduNative", "request for " + slotId + ": no fill");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED);
            }
        });
    }

    public interface BaiduNativeNetworkListener {

        void onNativeFail(NativeErrorCode errorCode);

        void onNativeLoad(List<NativeResponse> responses);
    }
}
