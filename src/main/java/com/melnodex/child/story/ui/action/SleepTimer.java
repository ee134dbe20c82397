package com.melnodex.child.story.ui.action;

import android.os.Handler;
import android.os.Looper;

import com.melnodex.child.story.audio.AudioController;

/**
 * 定时停止：播放 N 个节目后停止，或 N 分钟后停止（stopAtEnd 时等当前节目播完再停）。
 */
public class SleepTimer {
    private static final SleepTimer INSTANCE = new SleepTimer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            running = false;
            minutes = 0;
            if (stopAtEnd) {
                expired = true;
            } else {
                AudioController.getInstance().pause();
            }
        }
    };

    private boolean running;
    private int minutes;
    private boolean stopAtEnd;
    private boolean expired;
    private int stopCount;
    private int playedCount;

    public static SleepTimer getInstance() {
        return INSTANCE;
    }

    public void start(boolean stopAtEnd, int minutes) {
        cancel();
        this.stopAtEnd = stopAtEnd;
        this.minutes = minutes;
        running = true;
        handler.postDelayed(timeout, minutes * 60000L);
    }

    public void cancel() {
        handler.removeCallbacks(timeout);
        running = false;
        minutes = 0;
        expired = false;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The minutes of the running timer, 0 when none runs.
     */
    public int getMinutes() {
        return running ? minutes : 0;
    }

    /**
     * True once after a stop-at-end timer has run out: the item now ending is the last.
     */
    public boolean isStopAtEnd() {
        boolean stop = expired;
        expired = false;
        return stop;
    }

    /**
     * Stop after count more items; 0 plays on.
     */
    public void setStopCount(int count) {
        stopCount = count;
        playedCount = 0;
    }

    public int getStopCount() {
        return stopCount;
    }

    /**
     * Called when an item has played to its end; true when playback must stop there.
     */
    public boolean onItemCompleted() {
        if (stopCount > 0 && ++playedCount >= stopCount) {
            setStopCount(0);
            return true;
        }
        return isStopAtEnd();
    }
}
