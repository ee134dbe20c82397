/*
 * Plays one video for a PlayerHost activity, drawing on a SurfaceView through a SystemVideoPlayer
 * created on first use. startPlay() takes the shared playlist's current node, resets the position
 * and error counters, and asks MvCacheManager for the address, sometimes after a mobile-data
 * dialog. Once mediaUri is set, each new surface binds it to the player. While the player reports
 * state 4, progressTicker samples the position every 500 ms. The PlayerView calls from the
 * controller map onto pausePlay, resumePlay, stop and the retry listener. urlCallback stays
 * registered on the OBSERVER_MVCACHE channel from attach until destroy or clearCallbacks.
 */
package com.melnodex.child.story.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melnodex.base.log.Logger;
import com.melnodex.core.util.NetworkUtils;
import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.AppConfig;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.ResType;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.SystemVideoPlayer;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.media.playlist.PlayerState;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.mvcache.MvCacheManager;
import com.melnodex.child.story.ui.view.player.PlayerController;
import com.melnodex.child.story.ui.view.player.PlayerHost;
import com.melnodex.child.story.ui.view.player.PlayerView;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;

/**
 * The app's own video player inside VideoPlayActivity: a SurfaceView with SystemVideoPlayer. The
 * play address comes from MvCacheManager (online through its caching proxy, a finished cache or a
 * download); errors retry a few times before the controller shows them.
 */
public class DuoMvFrg extends Fragment implements PlayerView {
    private static final String TAG = "DuoMvFrg";
    /**
     * Period of progressTicker; the ticker reposts itself at this interval even while the player
     * is paused, until removeCallbacks stops it.
     */
    private static final int PROGRESS_INTERVAL = 500;

    /**
     * When true and mediaUri is set, recoverPlayback restarts the player in place instead of
     * asking MvCacheManager again.
     */
    boolean localSource = false;
    boolean seekOnStart = false;
    boolean recovering = false;
    boolean released = false;
    boolean playing = false;
    boolean preparing = false;
    /**
     * Position the next surface seeks to once it binds the source; 0 skips the seek, so playback
     * opens at the start.
     */
    int playPosition = 0;
    /**
     * Copied from progress by pausePlay and by retryPlay when a position exists.
     */
    int savedPosition = 0;
    int startPosition = 0;
    int resumeMarker = -2;
    /**
     * Raised on each recovery and zeroed only by startPlay(), so it counts errors across retries
     * of one item.
     */
    int errorCount = 0;
    /**
     * Last position sampled by progressTicker or kept by surfaceDestroyed; it is the value resumes
     * and retries go back to.
     */
    int progress = 0;
    /**
     * Cached length; 0 means not read yet, and getDuration fills it from the player on demand.
     */
    int duration = 0;
    int rid = 0;
    String pendingUrl = "";
    String mvUrl = "";
    Uri mediaUri;
    SurfaceView videoView;
    SurfaceHolder.Callback surfaceCallback = new SurfaceCallback();
    PlayerController controlView;

    private SystemVideoPlayer player;
    private RelativeLayout videoHolder;
    /**
     * Set by retryPlay only when a position is carried over, and cleared by startPlay(); isSameUrl
     * compares mvUrl against it.
     */
    private String savedUrl = "";
    private int videoWidth = 0;
    private int videoHeight = 0;
    private final MvUrlCallback urlCallback = new MvUrlCallback(this);
    private final View.OnClickListener retryClickListener = new MvRetryClickListener(this);
    /**
     * Bound to the main looper, so the ticker and MediaStartRunnable run on the UI thread whatever
     * thread posts them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // The position is read only while playing, so a paused player leaves progress at its
            // last sample.
            if (player != null && player.isPlaying()) {
                progress = player.getCurrentPosition();
                AsyncTask2.getInstance().post(new UpdateProgressTask(DuoMvFrg.this, player));
            }
            // Reposted unconditionally; the only ways to end the loop are clearState,
            // releasePlayer, updatePlayState and onDestroy.
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_mv, container, false);
        videoHolder = (RelativeLayout) root.findViewById(R.id.mv_video_holder);
        return root;
    }

    /**
     * The host plays as soon as it is created, so the player joins it on attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement PlayerHost, or the cast throws ClassCastException; the
        // returned controller is used by every later state change.
        controlView = ((PlayerHost) context).registerPlayer(this, ResType.Melnodex);
        AsyncTask2.getInstance().register(EventType.OBSERVER_MVCACHE, urlCallback);
    }

    @Override
    public void onDestroy() {
        // Set first so that surfaceCreated and retryPlay ignore callbacks arriving after teardown.
        released = true;
        handler.removeCallbacks(progressTicker);
        AsyncTask2.getInstance().unregister(EventType.OBSERVER_MVCACHE, urlCallback);
        MvCacheManager.getInstance().stop();
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    SystemVideoPlayer getPlayer() {
        if (player == null) {
            // Created at most once per fragment; the state and seek listeners are attached here,
            // so every later use sees the same player.
            player = SystemVideoPlayer.create();
            player.setContext(getActivity());
            player.setPlayerListener(new PlayerStateListener(this));
            player.setOnSeekCompleteListener(new SeekCompleteListener(this));
        }
        return player;
    }

    /**
     * Plays the current item of the shared playlist from its start.
     */
    public void startPlay() {
        MediaNode node = PlayerFactory.getPlayer().getCurrentNode();
        if (node == null) {
            return;
        }
        // Every counter goes back to zero so a new item does not inherit the last one's position,
        // retry address or error count.
        savedUrl = "";
        rid = node.tableId;
        mvUrl = node.getPlayUrl();
        pendingUrl = mvUrl;
        playPosition = 0;
        startPosition = 0;
        errorCount = 0;
        progress = 0;
        duration = 0;
        clearState();
        playWithConfirm();
    }

    /**
     * Online playback over mobile data asks once per run; downloads play at once.
     */
    void playWithConfirm() {
        MediaNode node = PlayerFactory.getPlayer().getCurrentNode();
        if (node == null) {
            return;
        }
        // The dialog appears only when refreshDownloadedState returns false, the network is
        // mobile, AppConfig.PLAY_MOBILE_CONFIRM is false and an activity is attached; the first
        // button has no listener, and the second hands control to MobileConfirmClickListener.
        if (!FavoriteManager.getInstance().refreshDownloadedState(node) && NetworkUtils.isMobileNetwork()
                && !AppConfig.PLAY_MOBILE_CONFIRM && getActivity() != null) {
            DuoDialog.create(getActivity(), R.id.common_dialog).show("提示", "当前正在使用手机流量，确定要继续播放么？",
                    new DialogButton[]{new DialogButton("取消", null),
                            new DialogButton("继续播放", new MobileConfirmClickListener(this))});
            return;
        }
        // The controller shows the preparing state before the address request starts, so the wait
        // for an address is covered.
        controlView.onPlayStateChanged(PlayerState.PREPAREING);
        MvCacheManager.getInstance().play(node);
    }

    /**
     * Called once a source is bound: the player plays as soon as it is prepared.
     */
    void startPlay(String reason) {
        Logger.info(TAG, "startPlay: " + reason);
        App.getInstance().putValue("play_from", reason);
        // Stays true until updatePlayState sees state 4 or clearState runs.
        preparing = true;
        getPlayer().start();
    }

    void postStartPlay(SystemVideoPlayer videoPlayer) {
        // The pre-roll decides when playback starts; without one it starts now.
        if (controlView.isLoadingShown()) {
            controlView.showLoading(new StartPlayCallback(this, videoPlayer));
        } else {
            videoPlayer.start();
        }
    }

    boolean isSameUrl() {
        // savedUrl holds a value only after a retry that carried a position, so this is true when
        // that retry is for the same address.
        return mvUrl != null && mvUrl.equals(savedUrl);
    }

    void releasePlayer() {
        handler.removeCallbacks(progressTicker);
        if (player != null) {
            player.release();
        }
    }

    void resetPlayer() {
        if (player != null) {
            player.reset();
        }
    }

    void refreshView() {
        controlView.restoreLayout();
    }

    void clearState() {
        // Only the ticker and the flags are cleared; the positions stay, because retryPlay needs
        // them right after.
        handler.removeCallbacks(progressTicker);
        preparing = false;
        playing = false;
    }

    /**
     * Asks for the address again and goes on from where playback stopped.
     */
    void retryPlay() {
        // Nothing is retried after onDestroy or when the playlist has no current item.
        if (released || PlayerFactory.getPlayer().getCurrentNode() == null) {
            return;
        }
        clearState();
        // With progress 42000, playPosition becomes 42000 and the next surface seeks there; with
        // progress 0 the previous positions stay as they are.
        if (progress > 0) {
            playPosition = progress;
            savedPosition = progress;
            savedUrl = mvUrl;
        }
        controlView.onPlayStateChanged(PlayerState.PREPAREING);
        MvCacheManager.getInstance().retry();
    }

    /**
     * A player error: counted, then the source opens again at the last position; a file on the
     * device is prepared again as it is, an online one is loaded again.
     */
    void recoverPlayback() {
        errorCount++;
        recovering = true;
        // The local path reopens the same uri: start, seek to the last sample, then post
        // MediaStartRunnable to the main thread; any other case fetches the address again.
        if (localSource && mediaUri != null && player != null) {
            playPosition = progress;
            player.start();
            player.seekTo(progress);
            handler.post(new MediaStartRunnable(this, player));
        } else {
            retryPlay();
        }
    }

    void updatePlayState() {
        if (player == null) {
            return;
        }
        // The ticker is stopped first and restarted only in state 4, so any other state leaves
        // progress frozen.
        handler.removeCallbacks(progressTicker);
        if (player.getPlayState() == 4) {
            preparing = false;
            handler.post(progressTicker);
        }
    }

    /**
     * The stored size feeds VideoSurfaceView.onMeasure; requestLayout makes the surface measure
     * itself again with it.
     */
    void resolveSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        if (videoView != null) {
            videoView.requestLayout();
        }
        controlView.onVideoSizeChanged(width, height);
    }

    void attachVideoView(SurfaceView view, RelativeLayout.LayoutParams layoutParams) {
        // Any earlier view is dropped, and the caller's layoutParams object is changed to centre
        // the new one.
        videoHolder.removeAllViews();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoHolder.addView(view, layoutParams);
    }

    public void pausePlay() {
        if (player != null) {
            // Keeps the ticker's last sample, not the player's position at the moment of pausing.
            savedPosition = progress;
            player.pause();
        }
    }

    public void resumePlay() {
        // Only state 3 is resumed; in any other state the call does nothing.
        if (player != null && player.getPlayState() == 3) {
            player.start();
        }
    }

    @Override
    public void start() {
        resumePlay();
    }

    @Override
    public void pause() {
        pausePlay();
    }

    @Override
    public void resume() {
        resumePlay();
    }

    @Override
    public boolean isReady() {
        // States 2 and above count as ready.
        return player != null && player.getPlayState() >= 2;
    }

    @Override
    public void stop() {
        // Stops the address request too, and zeroes the positions, so the next start opens at the
        // beginning.
        MvCacheManager.getInstance().stop();
        clearState();
        releasePlayer();
        progress = 0;
        playPosition = 0;
    }

    @Override
    public void reset() {
        resetPlayer();
    }

    /**
     * The end page's button is the player's retry button: playback goes on from where it stopped
     * (a finished video has been stopped, so from its start).
     */
    @Override
    public void restart() {
        // videoView is passed as the clicked view and may be null before a surface view exists.
        retryClickListener.onClick(videoView);
    }

    @Override
    public void togglePlayPause() {
        if (isPlaying()) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void seekTo(int pos) {
        if (player != null) {
            // Without a player the seek is dropped; with one, getPlayer returns that same
            // instance.
            getPlayer().seekTo(pos);
        }
    }

    @Override
    public int getDuration() {
        // Once positive, the cached value is not read again until startPlay() zeroes it.
        if (duration <= 0 && player != null) {
            duration = player.getDuration();
        }
        return duration;
    }

    @Override
    public int getPlayProgress() {
        return progress;
    }

    @Override
    public boolean canSeekTo(int pos) {
        // With a duration of 60000, positions 0 to 60000 pass and -1 fails; a player that cannot
        // seek forward rejects all.
        return isSeekable() && pos >= 0 && pos <= getDuration();
    }

    @Override
    public boolean isSeekable() {
        return player != null && player.canSeekForward();
    }

    @Override
    public View getVideoView() {
        return videoView;
    }

    @Override
    public void showVideo() {
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideVideo() {
        if (videoView != null) {
            videoView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean canAnimateLayout() {
        return true;
    }

    @Override
    public void clearCallbacks() {
        // Unregisters ahead of onDestroy, which unregisters again.
        AsyncTask2.getInstance().unregister(EventType.OBSERVER_MVCACHE, urlCallback);
    }

    /**
     * The player draws on the surface while it lives: a new surface opens the current source.
     */
    class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // With no source bound yet, the surface is left unused; a later surface binds the
            // source once it is set.
            if (released || mediaUri == null) {
                return;
            }
            SystemVideoPlayer videoPlayer = getPlayer();
            videoPlayer.setVideoUri(mediaUri);
            videoPlayer.setDisplay(holder);
            // The seek comes before playback starts, so a resumed source opens at its saved
            // position.
            if (playPosition > 0) {
                videoPlayer.seekTo(playPosition);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (player != null) {
                // Math.max keeps progress from moving back when the player reports an earlier
                // position than the last sample.
                progress = Math.max(progress, player.getCurrentPosition());
                player.setDisplay(null);
            }
        }
    }

    /**
     * Keeps the video's aspect ratio inside the space it is given.
     */
    class VideoSurfaceView extends SurfaceView {
        VideoSurfaceView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Without a known video size, the surface takes the size its parent offers.
            int width = getDefaultSize(videoWidth, widthMeasureSpec);
            int height = getDefaultSize(videoHeight, heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0) {
                width = getPlayer().resolveSize(width, widthMeasureSpec);
                height = getPlayer().resolveSize(height, heightMeasureSpec);
                // The side that would overflow shrinks to the video's ratio.
                if (videoWidth * height > width * videoHeight) {
                    // A 1920x1080 video given 1000x1000: 1920*1000 > 1000*1080, so height becomes
                    // 1000*1080/1920 = 562 and width stays 1000.
                    height = width * videoHeight / videoWidth;
                } else if (videoWidth * height < width * videoHeight) {
                    // A 1080x1920 video given 1000x1000: 1080*1000 < 1000*1920, so width becomes
                    // 1000*1920... rather 1000*1080/1920 = 562 and height stays 1000; equal ratios
                    // change nothing.
                    width = height * videoWidth / videoHeight;
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
