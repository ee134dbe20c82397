/*
 * Adapts android.media.MediaPlayer to PlayerBase. play() resets the player, sets the data source
 * and prepares synchronously, then starts at once when autoPlay is set and otherwise stays
 * prepared. Completion, error and buffering callbacks from the platform are forwarded to
 * PlayerBase's listeners. setState receives 0 after reset or release, 2 once prepared, 4 when
 * started, 3 when paused or prepared without autostart, and 5 on completion. seek() reloads the
 * stored path before seeking, while seekTo() seeks the current player.
 */
package com.melnodex.child.story.media;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.melnodex.base.log.Logger;

public class SystemMediaPlayer extends PlayerBase implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private static final String TAG = "Video_SystemPlayer";
    private MediaPlayer mediaPlayer;
    private String path;
    private Exception lastError;
    private boolean preparing;

    /**
     * Registers this object for completion, error and buffering events.
     */
    public SystemMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
    }

    @Override
    public boolean canPlay(String path) {
        // Reports false for any path.
        return false;
    }

    @Override
    public synchronized boolean play(final String path) {
        Logger.debug(TAG, "play " + path);
        this.path = path;
        boolean result = false;
        // Reset returns the MediaPlayer to the idle state that setDataSource() requires, so play()
        // can be called again on the same player.
        reset();
        preparing = false;
        try {
            mediaPlayer.setDataSource(path);
            // prepare() blocks the calling thread until ready. Because play, pause and resume are
            // synchronized, pause and resume wait for it to finish.
            mediaPlayer.prepare();
            setState(2);
            if (prepareListener != null) {
                prepareListener.onPrepared(this);
            }

            if (autoPlay) {
                mediaPlayer.start();
                setState(4);
                if (infoListener != null) {
                    infoListener.onInfo(this, 0, 1);
                }
            } else {
                setState(3);
            }
            result = true;
        } catch (Exception e) {
            // Any failure is stored for getError() and makes play() return false, and no error
            // listener is called.
            lastError = e;
        }
        return result;
    }

    public Exception getError() {
        return lastError;
    }

    @Override
    public synchronized void pause() {
        Logger.debug(TAG, "pause");
        // Pausing only acts while playing, and an IllegalStateException is logged rather than
        // thrown.
        if (isPlaying()) {
            try {
                mediaPlayer.pause();
                setState(3);
            } catch (IllegalStateException e) {
                Logger.error(e);

            }
        }
    }

    @Override
    public synchronized void resume() {
        Logger.debug(TAG, "resume");
        if (isPaused()) {
            try {
                mediaPlayer.start();
                setState(4);
            } catch (IllegalStateException e) {
                Logger.error(e);
            }
        }
    }

    @Override
    public void stop() {
        // Unlike reset and release, stop does not change the state passed to setState.
        mediaPlayer.stop();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
        setState(0);
        setReady(true);
    }

    @Override
    public void release() {
        mediaPlayer.release();
        // After release the field is null. Methods without a null check, such as play, stop and
        // setLooping, can no longer be used.
        mediaPlayer = null;
        setState(0);
    }

    @Override
    public int getPosition() {
        int position = 0;
        try {
            // Any exception, including calls after release, gives position 0.
            position = mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
        }
        return position;
    }

    // 重新播放后跳转到指定位置
    @Override
    public void seek(int pos) {
        try {
            // Reloads and re-prepares the stored path, possibly starting playback, before seeking.
            // If play() failed, the seek hits the wrong state and its IllegalStateException is
            // logged.
            play(path);
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.seekTo(pos);
                } catch (IllegalStateException e) {
                    Logger.error(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeks the current player without reloading.
     */
    public void seekTo(int pos) {
        try {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.seekTo(pos);
                } catch (IllegalStateException e) {
                    Logger.error(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getDuration() {
        int duration = 0;
        try {
            if (mediaPlayer != null) {
                // Gives 0 after release or on any exception.
                duration = mediaPlayer.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;
        try {
            if (mediaPlayer != null)
                isPlaying = mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isPlaying;
    }

    @Override
    public void setLooping(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    @Override
    public void setVolume(final float leftVolume, final float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public int getBufferPercent() {
        // Buffer percent is always 0, and setMuted below does nothing.
        return 0;
    }

    @Override
    public void setMuted(boolean mute) {
    }

    public void setKeepScreenOn(boolean on) {
        mediaPlayer.setScreenOnWhilePlaying(on);
    }

    public void setDisplay(final SurfaceHolder sh) {
        mediaPlayer.setDisplay(sh);
    }

    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        // The completed state is set before notifying, so the listener already sees it.
        setState(5);
        if (completionListener != null) {
            completionListener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        Logger.info(TAG, "onError, what:" + what + " extra:" + extra);
        // 忽略 what == -38 的错误
        if (what != -38 && errorListener != null) {
            errorListener.onError(this, what, extra);
        }
        // Returning true tells MediaPlayer the error is handled, so its completion listener is not
        // called for it.
        return true;
    }

    @Override
    public void onBufferingUpdate(final MediaPlayer mp, final int percent) {
        if (bufferingListener != null) {
            bufferingListener.onBufferingUpdate(this, percent);
        }
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        Logger.debug(TAG, "onPrepared");
        // Does nothing unless preparing is set.
        if (preparing) {
            setState(2);
            if (prepareListener != null) {
                prepareListener.onPrepared(this);
            }

            try {
                if (autoPlay) {
                    mediaPlayer.start();
                    setState(4);
                    if (infoListener != null) {
                        infoListener.onInfo(this, 0, 1);
                    }
                } else {
                    setState(3);
                }
                if (startListener != null) {
                    startListener.onStart(this);
                }
            } catch (Exception e) {
                Logger.info(TAG, "play failed!");
                Logger.error(e);

                if (errorListener != null) {
                    // A start failure is reported as what 1 with extra 0, which PlayErrorListener
                    // handles in its general branch with up to two retries.
                    errorListener.onError(this, 1, 0);
                }
            }
        }
    }

}
