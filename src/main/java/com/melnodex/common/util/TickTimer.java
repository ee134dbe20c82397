package com.melnodex.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener on the main thread every interval until stopped or paused.
 */
public class TickTimer {

    public interface TickListener {
        void onTick();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TickListener listener;
    private long interval;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            listener.onTick();
            if (running) {
                // A listener that called start() has posted the next tick already.
                handler.removeCallbacks(this);
                handler.postDelayed(this, interval);
            }
        }
    };

    public TickTimer(TickListener listener) {
        this.listener = listener;
    }

    /** (Re)starts ticking; the first tick comes one interval from now. */
    public void start(long intervalMs) {
        handler.removeCallbacks(tick);
        interval = intervalMs;
        running = true;
        handler.postDelayed(tick, intervalMs);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void pause() {
        stop();
    }
}
