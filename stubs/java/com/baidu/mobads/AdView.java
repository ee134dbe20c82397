/*
 * Stand-in for the Baidu mobads SDK, which is not served: a banner ad view that never fills. It
 * stays empty and reports onAdFailed to its listener on the main thread.
 */
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    private final String placeId;

    public AdView(Context context, String placeId) {
        super(context);
        this.placeId = placeId;
    }

    public void setListener(final AdViewListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no fill for " + placeId);
            }
        });
    }
}
