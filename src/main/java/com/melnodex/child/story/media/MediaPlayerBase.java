package com.melnodex.child.story.media;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

/**
 * 视频播放器基类。播放状态：-1 出错, 0 空闲, 1 准备中, 2 已准备, 3 暂停, 4 播放中, 5 播放完成
 */
public abstract class MediaPlayerBase {

    public interface PlayerListener {
        void onStateChanged(MediaPlayerBase mp);

        void onPrepared(MediaPlayerBase mp);

        void onCompletion(MediaPlayerBase mp);

        boolean onError(MediaPlayerBase mp, int what, int extra);

        void onInfo(MediaPlayerBase mp, int what, int extra);

        void onBufferPercent(MediaPlayerBase mp, int percent);

        void onVideoSizeChanged(MediaPlayerBase mp, int width, int height);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected PlayerListener playerListener;

    private int playState = 0;

    public void setPlayerListener(PlayerListener listener) {
        playerListener = listener;
    }

    /**
     * Records the state and tells playerListener on the main thread.
     */
    protected void notifyPlayState(int state) {
        playState = state;
        if (playerListener != null) {
            mainHandler.post(new PlayTask(this));
        }
    }

    /**
     * Back to idle after a reset; notify tells the listener.
     */
    protected void onReset(boolean notify) {
        if (notify) {
            notifyPlayState(0);
        } else {
            playState = 0;
        }
    }

    public int getPlayState() {
        return playState;
    }

    public boolean isCompleted() {
        return playState == 5;
    }

    /** Opens the current source once everything it needs is set. */
    public abstract void prepare();

    public abstract boolean playUrl(String url);

    public abstract void resume();

    public abstract void reset();

    public abstract void release();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void setDisplay(SurfaceHolder holder);
}
