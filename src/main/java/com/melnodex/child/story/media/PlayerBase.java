/*
 * Defines the common shape of an audio player: subclasses implement the abstract play, pause, seek
 * and volume calls and report each lifecycle step through setState, while callers read the derived
 * isPaused, isPrepared and isPlaying checks. The listener fields are protected so that subclasses
 * fire the callbacks themselves. A separate volatile ready flag lets one thread cancel a player
 * whose worker threads poll isCancelled.
 */
package com.melnodex.child.story.media;

/**
 * 音频播放器基类。state: 0 空闲, 1 准备中, 2 已准备, 3 暂停, 4 播放中, 5 播放完成
 */
public abstract class PlayerBase {

    public interface PlayerErrorListener {
        boolean onError(PlayerBase player, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(PlayerBase player);
    }

    public interface OnCompletionListener {
        void onCompletion(PlayerBase player);
    }

    public interface OnStartListener {
        void onStart(PlayerBase player);
    }

    public interface OnInfoListener {
        void onInfo(PlayerBase player, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(PlayerBase player, int percent);
    }

    public interface OnProgressListener {
        void onProgress(PlayerBase player, int position);
    }

    protected OnCompletionListener completionListener;
    protected PlayerErrorListener errorListener;
    protected OnPreparedListener prepareListener;
    protected OnProgressListener progressListener;
    protected OnStartListener startListener;
    protected OnInfoListener infoListener;
    protected OnBufferingUpdateListener bufferingListener;
    /** 准备完成后是否立即开始播放 */
    protected boolean autoPlay = true;

    /**
     * Volatile so that a state written on a player thread is seen by the UI thread calling
     * isPlaying and the other checks; it starts at 0, idle.
     */
    private volatile int state = 0;
    /**
     * Starts true, so a new player is not cancelled until setReady(false) is called.
     */
    private volatile boolean ready = true;

    protected void setState(int state) {
        this.state = state;
    }

    public boolean isPaused() {
        return state == 3;
    }

    public boolean isPrepared() {
        // True for states 2, 3 and 4, so a paused player still counts as prepared; 0, 1 and 5 give
        // false, e.g. after completion state 5 makes this false.
        return state >= 2 && state <= 4;
    }

    public boolean isPlaying() {
        return state == 4;
    }

    /**
     * setReady(false) cancels the player; its threads stop at their next check.
     */
    public boolean isCancelled() {
        return !ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Stops playback of the current source; the source must be played again afterwards.
     */
    public void stop() {
        // Exactly a reset, so it inherits whatever state the subclass's reset leaves.
        reset();
    }

    /**
     * Moves to pos within the current source.
     */
    public void seek(int pos) {
        seekTo(pos);
    }

    /**
     * Default for players with no buffering information; a subclass can override it.
     */
    public int getBufferPercent() {
        return 0;
    }

    public abstract boolean canPlay(String path);

    public abstract boolean play(String path);

    public abstract void pause();

    public abstract void resume();

    public abstract void reset();

    public abstract void release();

    public abstract void seekTo(int msec);

    public abstract int getDuration();

    public abstract int getPosition();

    public abstract void setLooping(boolean loop);

    public abstract void setMuted(boolean mute);

    public abstract void setVolume(float leftVolume, float rightVolume);
}
