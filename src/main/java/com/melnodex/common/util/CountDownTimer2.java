package com.melnodex.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks on the main thread at a fixed interval and counts the ticks (the first tick has count 1).
 * With a tick limit it stops by itself after that many ticks; isRunning() is already false during
 * the last tick.
 */
public class CountDownTimer2 {

    public interface TickListener {
        void onTick(CountDownTimer2 timer);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TickListener listener;
    private long interval;
    private int maxCount;
    private int count;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            count++;
            if (maxCount > 0 && count >= maxCount) {
                running = false;
            }
            listener.onTick(CountDownTimer2.this);
            if (running) {
                // A listener that called start() has posted the next tick already.
                handler.removeCallbacks(this);
                handler.postDelayed(this, interval);
            }
        }
    };

    public CountDownTimer2(TickListener listener) {
        this.listener = listener;
    }

    public void start(long intervalMs) {
        start(intervalMs, 0);
    }

    /** Starts counting from 0 again; a maxCount of 0 or less ticks until cancel(). */
    public void start(long intervalMs, int maxCount) {
        handler.removeCallbacks(tick);
        this.interval = intervalMs;
        this.maxCount = maxCount;
        this.count = 0;
        this.running = true;
        handler.postDelayed(tick, intervalMs);
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    public int getCount() {
        return count;
    }
}
