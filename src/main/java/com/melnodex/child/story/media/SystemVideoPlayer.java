/*
 * Wraps android.media.MediaPlayer behind MediaPlayerBase and MediaController.MediaPlayerControl.
 * It tracks an int playState for the player's actual state and a targetState for what callers last
 * asked for. A native player is built in openVideo only once a URI, a Context and either a
 * SurfaceHolder or a Surface are all set. setVideoUri, setDisplay, setSurface and prepare all call
 * openVideo, and whichever arrives last actually opens. Inner listener classes receive the
 * MediaPlayer callbacks, update the shared state fields and forward to playerListener. Control
 * calls reach the native player only while hasValidPlayer holds; otherwise they just record
 * intent.
 */
package com.melnodex.child.story.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.MediaController;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.base.stat.StatisticsReporter;

import java.io.IOException;

@SuppressLint("NewApi")
public final class SystemVideoPlayer extends MediaPlayerBase implements MediaController.MediaPlayerControl {
    private static final String TAG = "SystemVideoPlayer";

    /**
     * Values stored in playState and targetState and passed to notifyPlayState; hasValidPlayer
     * treats PREPARED, PAUSED, PLAYING and COMPLETED as usable.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_PLAYING = 4;
    private static final int STATE_COMPLETED = 5;

    public static SystemVideoPlayer create() {
        return new SystemVideoPlayer();
    }

    public void setContext(Context c) {
        this.context = c;
    }

    /**
     * Compares by identity, not equals, and gives false whenever no context has been set, even for
     * a null argument.
     */
    public boolean isContextSame(Context c) {
        return context != null && context == c;
    }

    /**
     * True only after onPrepared and before release or error, which keeps queries and commands off
     * a player that is idle, still preparing or failed.
     */
    private boolean hasValidPlayer() {
        return mediaPlayer != null && playState != STATE_ERROR
                && playState != STATE_IDLE
                && playState != STATE_PREPARING;
    }

    private void openVideo() {
        // The & binds tighter than ||, so this returns early unless a URI and a context exist and
        // at least one of surfaceHolder or surface is set; callers may invoke it repeatedly.
        if (videoUri == null || surfaceHolder == null & surface == null || context == null) {
            return;
        }

        // Drops any previous player but keeps targetState, so a start or pause requested before
        // this reopen is still reported by getTargetState.
        releasePlayer(false);

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            // -1 marks the duration as unknown for the new player; getDuration fills it on the
            // first query made while the player is valid.
            cachedDuration = -1;
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setOnErrorListener(errorListener);
            bufferPercent = 0;
            mediaPlayer.setDataSource(context, videoUri);
            // A SurfaceHolder wins when both display targets are set.
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            } else {
                mediaPlayer.setSurface(surface);
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);

            if (seekCompleteListener != null) {
                mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
            }
            // Preparation is asynchronous: playState stays PREPARING until PreparedListener runs.
            // Until then hasValidPlayer is false, so start and seekTo only record intent.
            mediaPlayer.prepareAsync();
            playState = STATE_PREPARING;
            notifyPlayState(playState);
        } catch (IOException ex) {
            Log.w(TAG, "Unable to open content: " + videoUri, ex);
            playState = STATE_ERROR;
            targetState = STATE_ERROR;
            notifyPlayState(playState);

            // Failures are routed through ErrorListener with MEDIA_ERROR_UNKNOWN and 0, which is
            // not the ignored (-1, 0) pair, so playerListener still hears about them.
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        } catch (IllegalArgumentException ex) {
            Log.w(TAG, "Unable to open content: " + videoUri, ex);
            playState = STATE_ERROR;
            targetState = STATE_ERROR;
            notifyPlayState(playState);

            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        } catch (Exception e) {
            playState = STATE_ERROR;
            targetState = STATE_ERROR;
            notifyPlayState(playState);
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }

    }

    /**
     * Stop and release are guarded separately, so a stop that throws does not prevent release.
     * clearTargetState is false only from openVideo, where the caller's intent must survive the
     * swap. notifyPlayState fires only if a player existed.
     */
    private void releasePlayer(boolean clearTargetState) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mediaPlayer.release();
            } catch (Exception e) {

            }
            mediaPlayer = null;
            playState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
            Logger.log(TAG, "release, set play state : idle");
            notifyPlayState(playState);
        }
    }

    @Override
    public boolean canPause() {
        return pausable;
    }

    @Override
    public boolean canSeekBackward() {
        return seekBackwardable;
    }

    @Override
    public boolean canSeekForward() {
        return seekForwardable;
    }

    @Override
    public int getBufferPercentage() {
        // Last value from BufferingListener, reset to 0 on each open.
        return mediaPlayer != null ? bufferPercent : 0;
    }

    @Override
    public int getCurrentPosition() {
        if (hasValidPlayer()) {
            return mediaPlayer.getCurrentPosition();
        }

        return 0;
    }

    @Override
    public int getDuration() {
        // Only a positive duration is cached, so a 0 or -1 reply from the native player is asked
        // for again on the next call. Without a usable player the cache is cleared and -1
        // returned. CompletionListener relies on this: -1 minus a 0 position can never exceed its
        // 10-second threshold.
        if (hasValidPlayer()) {
            if (cachedDuration > 0) {
                return cachedDuration;
            }

            cachedDuration = mediaPlayer.getDuration();
            return cachedDuration;
        }

        cachedDuration = -1;
        return cachedDuration;
    }

    @Override
    public boolean isPlaying() {
        return hasValidPlayer() && mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        // targetState becomes PAUSED even when nothing is playing, recording intent; playState
        // changes only when active playback is paused.
        if (hasValidPlayer() && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            playState = STATE_PAUSED;
            Logger.log(TAG, "pause, set play state : paused");
            notifyPlayState(playState);
        }

        targetState = STATE_PAUSED;
    }

    public int getTargetState() {
        return targetState;
    }

    /**
     * Example: srcSize 800 with AT_MOST 600 gives 600, with EXACTLY 600 gives 600, and UNSPECIFIED
     * keeps 800.
     */
    public int resolveSize(int srcSize, int spec) {
        int mode = View.MeasureSpec.getMode(spec);
        int finalSize = srcSize;
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                finalSize = View.MeasureSpec.getSize(spec);
                break;

            case View.MeasureSpec.AT_MOST:
                finalSize = Math.min(srcSize, View.MeasureSpec.getSize(spec));
                break;
        }
        return finalSize;
    }

    @Override
    public void seekTo(int msec) {
        // Before preparation the target is stored in seekPosition and applied by the next start().
        // A real seek clears it so start does not seek twice. Example: seekTo(5000) while
        // preparing stores 5000, then start seeks to 5000 and resets it to 0.
        if (hasValidPlayer()) {
            try {
                mediaPlayer.seekTo(msec);
            } catch (Exception e) {
                e.printStackTrace();
            }
            seekPosition = 0;
        } else {
            seekPosition = msec;
        }
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setVideoPath(String path) {
        setVideoUri(Uri.parse(path));
    }

    /**
     * Clears any pending seek and tries to open at once. If no surface or context is set yet,
     * openVideo returns and the open happens later from setDisplay or setSurface.
     */
    public void setVideoUri(Uri uri) {
        videoUri = uri;
        seekPosition = 0;

        openVideo();
    }

    @Override
    public void start() {
        // While still preparing, only targetState is recorded; a pending seekPosition is applied
        // just before the native start.
        if (hasValidPlayer()) {
            if (seekPosition > 0) {
                seekTo(seekPosition);
            }

            try {
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            playState = STATE_PLAYING;
            Logger.log(TAG, "start play, set play state : playing");
            notifyPlayState(playState);
        }

        targetState = STATE_PLAYING;
    }

    public void stopPlayback() {
        releasePlayer(true);
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public void setDisplay(SurfaceHolder h) {
        surfaceHolder = h;
        if (surfaceHolder != null) {
            openVideo();
        } else {
            release();
        }
    }

    /**
     * Same contract as setDisplay, for callers that render to a bare Surface.
     */
    public void setSurface(Surface s) {
        this.surface = s;
        if (surface != null) {
            openVideo();
        } else {
            release();
        }
    }

    class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            // Stored sizes come from the player's getters, while playerListener receives the
            // callback's own width and height arguments.
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (playerListener != null) {
                playerListener.onVideoSizeChanged(SystemVideoPlayer.this, width, height);
            }
        }
    }

    class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
            Logger.log(TAG, "onError: " + framework_err + "," + impl_err);
            // (-1, 0) 错误直接忽略
            if (framework_err == -1 && impl_err == 0) {
                // That pair leaves playState and targetState untouched.
                Logger.log(TAG, "onError 1, return true");
                return true;
            }
            playState = STATE_ERROR;
            notifyPlayState(playState);
            Logger.log(TAG, "onError, set play state : error");

            targetState = STATE_ERROR;

            // playerListener gets the first chance; a true reply consumes the error and suppresses
            // the completion callback.
            if (playerListener != null && playerListener.onError(SystemVideoPlayer.this, framework_err, impl_err)) {
                Logger.log(TAG, "onError 2, return true");
                return true;
            }

            Logger.log(TAG, "onError 3, return false, will cause oncompletion");
            errorOccurred = true;
            return false;
        }
    }

    class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            int duration = getDuration();
            Logger.log(TAG, "onCompletion, 收到播放完毕的通知, curpos:" + getCurrentPosition() + ",duration:" + duration);

            // 距结尾还有10秒以上就收到完成通知时，按IO错误交给监听器处理
            if (getDuration() - getCurrentPosition() > 10 * 1000 && !errorOccurred) {
                // Example: duration 300000 and position 200000 leave 100000 ms, so playerListener
                // gets (MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO) and playState is left unchanged.
                StatisticsReporter.report("onCompletion_ERR");
                Logger.log(TAG, "onCompletion, 收到播放完毕的通知,但是没到真正的尾部，当做IO错误处理, 以便可以继续缓冲在线资源");
                if (playerListener != null) {
                    playerListener.onError(SystemVideoPlayer.this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
                return;
            }

            // A real end, or a completion that follows an unhandled error, moves both states to
            // COMPLETED.
            playState = STATE_COMPLETED;
            Logger.log(TAG, "onCompletion listener, set play state : completed");
            notifyPlayState(playState);

            targetState = STATE_COMPLETED;
            if (playerListener != null) {
                playerListener.onCompletion(SystemVideoPlayer.this);
            }
        }
    }

    class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferPercent = percent;
            if (playerListener != null) {
                playerListener.onBufferPercent(SystemVideoPlayer.this, percent);
            }
        }
    }

    class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(android.media.MediaPlayer mp) {
            // From here hasValidPlayer is true. The pausable and seek flags stay false until the
            // first prepare, so canPause and the canSeek methods report false before then.
            playState = STATE_PREPARED;
            Logger.log(TAG, "onPrepared, set play state : prepared");
            notifyPlayState(playState);

            seekForwardable = seekBackwardable = pausable = true;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();

            if (playerListener != null) {
                playerListener.onPrepared(SystemVideoPlayer.this);
            }
        }
    }

    @Override
    public void resume() {
        this.start();
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void prepare() {
        openVideo();
    }

    @Override
    public boolean playUrl(String url) {
        // reset clears errorOccurred and the player; start then runs while the new player is
        // preparing, so it only records targetState PLAYING. Returns true regardless of whether
        // openVideo succeeded.
        reset();
        setVideoPath(url);
        start();
        return true;
    }

    @Override
    public void reset() {
        // errorOccurred is cleared only here, so it carries over between opens that do not go
        // through reset.
        errorOccurred = false;
        stopPlayback();
        onReset(true);
    }

    @Override
    public void release() {
        this.releasePlayer(true);
    }

    private Context context;
    private Uri videoUri;
    private SurfaceHolder surfaceHolder = null;
    private Surface surface = null;

    protected boolean autoPlay = true;

    /**
     * playState is the player's actual state; targetState holds the caller's last request or the
     * terminal outcome and is cleared on full release.
     */
    private int playState = STATE_IDLE;
    private int targetState = STATE_IDLE;

    /**
     * Listener instances are created once and reused for every MediaPlayer that openVideo builds.
     */
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener();
    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener();
    private MediaPlayer.OnErrorListener errorListener = new ErrorListener();
    private MediaPlayer mediaPlayer = null;
    private int videoWidth;
    private int videoHeight;
    private int cachedDuration;
    private int bufferPercent;
    /**
     * Pending seek in milliseconds taken while no valid player exists; 0 means none.
     */
    private int seekPosition;
    private boolean seekForwardable;
    private boolean pausable;
    private boolean seekBackwardable;
    private boolean errorOccurred;

    MediaPlayer.OnPreparedListener preparedListener = new PreparedListener();
    MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener();
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener = null;
}
