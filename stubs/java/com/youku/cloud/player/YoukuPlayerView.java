/*
 * Stand-in for the Youku cloud player SDK, which is not served: a player view that plays nothing.
 * Each play request is answered with an error on the main thread, as the video cannot be reached.
 */
package com.youku.cloud.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.youku.cloud.base.UrlContainer;

public class YoukuPlayerView extends FrameLayout {
    public static final int ERROR_UNAVAILABLE = -1;

    private PlayerListener listener;

    public YoukuPlayerView(Context context) {
        super(context);
    }

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachActivity(Activity activity) {
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void playYoukuVideo(final String vid) {
        Log.d("YoukuPlayerView", "play " + vid + ", ads " + UrlContainer.SHOW_AD);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ERROR_UNAVAILABLE, "Video " + vid + " is not available");
                }
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void release() {
        listener = null;
    }
}
