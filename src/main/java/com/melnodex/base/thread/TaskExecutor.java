package com.melnodex.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread in pools chosen by priority, and posts work to the main thread.
 */
public class TaskExecutor {

    public enum ExecutePriority {
        /** Background work; queued behind other NORMAL tasks. */
        NORMAL,
        /** Network requests, a few at a time. */
        NET,
        /** Starts at once on its own thread. */
        IMMEDIATELY
    }

    private static final ExecutorService NORMAL_POOL = Executors.newFixedThreadPool(2);
    private static final ExecutorService NET_POOL = Executors.newFixedThreadPool(4);
    private static final ExecutorService IMMEDIATE_POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(ExecutePriority priority, Runnable task) {
        switch (priority) {
            case NET:
                NET_POOL.execute(task);
                break;
            case IMMEDIATELY:
                IMMEDIATE_POOL.execute(task);
                break;
            default:
                NORMAL_POOL.execute(task);
                break;
        }
    }

    /** Runs the task now when called on the main thread, otherwise posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
