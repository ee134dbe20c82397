package com.melnodex.child.story.media;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

/**
 * Base of the video players. Each state change is posted to the main thread and reaches
 * playerListener there; the player's prepare, error, completion, buffering and size events go to
 * the same listener.
 */
public abstract class MediaPlayerBase {

    public interface PlayerListener {
        void onStateChanged(MediaPlayerBase mp);

        void onPrepared(MediaPlayerBase mp);

        void onCompletion(MediaPlayerBase mp);

        boolean onError(MediaPlayerBase mp, int what, int extra);

        void onInfo(MediaPlayerBase mp, int what, int extra);

        void onBufferingUpdate(MediaPlayerBase mp, int percent);

        void onVideoSizeChanged(MediaPlayerBase mp, int width, int height);
    }

    public static final int STATE_COMPLETED = 5;

    protected PlayerListener playerListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setPlayerListener(PlayerListener listener) {
        playerListener = listener;
    }

    protected void notifyPlayState(int state) {
        if (playerListener != null) {
            handler.post(new PlayTask(this));
        }
    }

    /**
     * 1 preparing, 2 prepared, 3 paused, 4 playing, 5 completed, 0 idle, -1 error.
     */
    public abstract int getPlayState();

    public boolean isCompleted() {
        return getPlayState() == STATE_COMPLETED;
    }

    /**
     * A reset for a new source may drop the notifications still pending for the old one.
     */
    protected void onReset(boolean clearPending) {
        if (clearPending) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Opens the source again when the player has none ready.
     */
    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void reset();

    public abstract void release();

    public abstract boolean playUrl(String url);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();
}
