/*
 * Drives the touch controls that sit over a video player view. The constructor inflates the layout
 * and wires buttons, seek bars and the gesture detector. The player then reports state, progress,
 * buffering, duration and errors through the PlayerController callbacks, and setState turns each
 * report into which overlays are shown. Fullscreen switching works in two steps:
 * computeVideoLayout derives margins and insets once, and applyScale interpolates them by a
 * factor. The displayMode, state, playing and completed fields decide which taps and gestures take
 * effect. release must run before the controller is dropped, so that the play-state observer and
 * the timers are let go.
 */
package com.melnodex.child.story.ui.view.video;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.base.callback.ResultCallback;
import com.melnodex.common.util.CountDownTimer2;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.audio.AudioController;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.DeviceItem;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.data.config.PlayHistoryManager;
import com.melnodex.child.story.dlna.DLNAManager;
import com.melnodex.child.story.listener.ToggleListenerAdapter;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.media.player.PlayerManager;
import com.melnodex.child.story.media.playlist.PlayMode;
import com.melnodex.child.story.media.playlist.PlayerState;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.ui.action.PlayModePanel;
import com.melnodex.child.story.ui.action.SleepTimer;
import com.melnodex.child.story.ui.adapter.BaseListAdapter2;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;
import com.melnodex.child.story.ui.view.CastController;
import com.melnodex.child.story.ui.view.VideoSplashAdView;
import com.melnodex.child.story.ui.view.player.PlayerController;
import com.melnodex.child.story.ui.view.player.PlayerHost;
import com.melnodex.child.story.ui.view.player.PlayerView;
import com.melnodex.child.story.ui.widgets.VerticalSeekBar;
import com.melnodex.child.story.util.DensityUtils;
import com.melnodex.ui.utils.ViewFinder;
import com.melnodex.ui.util.ViewUtils;
import com.melnodex.ui.widget.CircleImageView;
import com.melnodex.ui.widget.DuoImageView;
import com.melnodex.ui.widget.PullAndLoadListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Locale;

public class VideoPlayerController implements View.OnClickListener, DLNAManager.DeviceSelectCallback, PlayerController {


    /**
     * Phases of one touch gesture: onScroll moves from pending to seek or volume on the first
     * movement, and onDown sets it back to pending.
     */
    static final int GESTURE_PENDING = 1;
    static final int GESTURE_SEEK = 2;
    static final int GESTURE_VOLUME = 3;
    private static final String AD_DURATION_SHORT_KEY = "ad_duration_short_v2";
    private static final String AD_DURATION_LONG_KEY = "ad_duration_long_v2";


    Activity activity;
    PlayerView player;
    PlayerHost controllerCallback;

    private RelativeLayout rootView = null;
    private RelativeLayout controlLayout = null;

    /**
     * Current overlay state, one of the STATE_ constants or 6, which the ERROR case and
     * onPlayError set and which shows the end page; setState only updates it after comparing it
     * with the new state.
     */
    private int state = STATE_IDLE;

    /**
     * Only toggleFullscreen changes this; while it is MODE_ANIMATING, further toggles are ignored.
     */
    int displayMode = MODE_WINDOWED;
    static final int MODE_WINDOWED = 0;
    static final int MODE_FULLSCREEN = 1;
    private static final int MODE_ANIMATING = 2;

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_ENDED = 4;
    private static final int STATE_BUFFERING = 5;
    private static final int STATE_STOPPED = 7;

    private VideoSplashAdView splashAdView = null;
    private View infoLayout = null;
    private boolean playing = false;
    private boolean completed = false;

    /**
     * Cleared when the retry button is pressed, so that a later end page does not start the
     * play-next countdown; resetPlaybackUi sets it back to true.
     */
    private boolean autoPlayNext = true;
    private TextView titleText;
    private ImageView youkuLogo = null;
    private TextView adCountText = null;
    private ImageView lockButton;
    private PlayModePanel playModeMenu = null;


    /**
     * Built at field initialisation, so it exists before initViews hands it to the splash view.
     */
    private VideoSplashAdView.AdListener splashListener = new SplashAdListener(this);

    /**
     * Registered for OBSERVER_PLAY events in the constructor and unregistered in release.
     */
    private ToggleListenerAdapter stateObserver = new ToggleObserver(this);

    LinearLayout touchHintLayout;
    ImageView touchIcon;
    TextView touchText;
    ProgressBar touchVolumeBar;
    private View titleLayout;
    private DuoImageView playButton;
    private DuoImageView nextButton;
    private DuoImageView playModeButton;
    TextView timeText;
    private VerticalSeekBar volumeSeekBar;
    private SeekBar progressBar;

    private View.OnTouchListener touchListener = new TouchListener(this);


    /**
     * Holds the tableId last passed to highlightRecommendation, not a list position.
     */
    int selectedIndex = 0;
    /**
     * recItems and recImageViews are parallel: index i of both belongs to the same recommendation
     * cell.
     */
    private FilterableList<MediaNode> recItems = new FilterableList<MediaNode>();
    private FilterableList<ImageView> recImageViews = new FilterableList<ImageView>();
    int seekDelta = 0;
    boolean seeking = false;
    GestureDetector gestureDetector;

    private SeekBar.OnSeekBarChangeListener progressListener = new ProgressSeekListener(this);

    private SeekBar.OnSeekBarChangeListener volumeListener = new VolumeSeekListener(this);
    private CountDownTimer2 hideControlsTimer = null;

    private int offsetY = 0;
    private int offsetLeft = 0;
    private int rightInset = 0;
    private int topInset = 0;
    private int bottomInset = 0;
    /**
     * Fit factor of the video inside the sizing container, set by computeVideoLayout.
     */
    private double videoScale = 1.0D;
    private View endPageLayout = null;

    PullAndLoadListView playlistView;
    private ImageView castScreenButton;
    private ViewStub castScreenStub;
    /**
     * True from device selection until onCastDisconnected; while true, play/pause goes to
     * castController and taps do not toggle fullscreen.
     */
    boolean castingScreen;
    CastController castController;
    boolean adShowing = false;
    TextView playNextTips = null;

    private CountDownTimer2 nextCountdownTimer = null;
    /**
     * Seconds left before the next item plays automatically; setState sets it to 10.
     */
    int countdownSeconds = 0;

    /**
     * Last non-zero position from onPlayProgress, in milliseconds; formatProgressText uses it as
     * the base of a seek preview.
     */
    private int playPosition = 0;
    /**
     * Cached total length in milliseconds; zero or less means unknown, so getTotalDuration queries
     * the player again.
     */
    private int duration = 0;
    private int adShortDuration = 0;
    private int adLongDuration = 0;
    /**
     * Current phase of the touch gesture, compared with the raw values 1, 2 and 3 in onScroll.
     */
    int gestureMode = GESTURE_PENDING;
    /**
     * Volume on a 0–100 scale while a vertical drag runs, kept between 0 and the volume bar's
     * maximum.
     */
    private int startVolume = 0;
    private boolean locked;
    /**
     * Seek distance of a horizontal drag in whole seconds: one second for every 10 pixels of
     * movement.
     */
    int seekOffsetSeconds = 0;
    private float gestureStartY;
    private float gestureStartX;
    /**
     * Set on the first PLAYING or ADSHOW state; horizontal seek gestures only start once it is
     * true.
     */
    private boolean playbackStarted = false;
    /**
     * Ensures the play statistic is sent at most once per item; resetPlaybackUi clears it on
     * PREPAREING.
     */
    private boolean playReported = false;

    private PlaylistAdapter playlistAdapter;

    /**
     * Points to the newest controller; release clears it only if it still points to this instance.
     */
    private static VideoPlayerController sInstance;
    /**
     * State from the previous onPlayStateChanged call, because that method assigns it only at its
     * end.
     */
    PlayerState playState;
    private static final int MAX_RETRY_COUNT = 10;
    private LinearLayout recLayout = null;

    /**
     * Thumbnail options with rounded corners and memory and disk caching; starImageOptions below
     * is the one the recommendation avatars use.
     */
    private DisplayImageOptions roundedImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.default_story).cacheInMemory(true)
            .displayer(new RoundedBitmapDisplayer(8)).cacheOnDisk(true).build();
    private DisplayImageOptions starImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.default_star).showImageOnLoading(R.drawable.default_star)
            .cacheInMemory(true).cacheOnDisk(true).build();


    /**
     * Views are built only when both the activity and the host are present. Otherwise rootView
     * stays null, and the constructor skips setState, which would touch views.
     */
    public VideoPlayerController(Activity activity_, PlayerHost controllerListener) {
        activity = activity_;
        controllerCallback = controllerListener;


        sInstance = this;
        // initViews itself ends with setState(STATE_LOADING), so on this path the loading state is
        // applied twice; the second call is harmless.
        if (activity != null && controllerCallback != null)
            initViews();

        AsyncTask2.getInstance().register(EventType.OBSERVER_PLAY, stateObserver);

        if (rootView != null)
            setState(STATE_LOADING);
    }

    @Override
    public View getContentView() {
        return rootView;
    }


    /**
     * When the controller is already in MODE_FULLSCREEN, a newly attached player view gets the
     * full insets straight away.
     */
    @Override
    public void setPlayer(PlayerView player_) {
        player = player_;

        if (displayMode == MODE_FULLSCREEN)
            applyScale(1.0D);

    }

    /**
     * Looks up every view once and keeps it in a field, attaches this controller as the click
     * listener, reads the two ad durations from config and starts in the loading state. Most other
     * methods expect these fields to be set.
     */
    private void initViews() {
        gestureDetector = new GestureDetector(activity, new GestureListener(), null);
        LayoutInflater inflater = activity.getLayoutInflater();
        rootView = (RelativeLayout) inflater.inflate(R.layout.view_video_plugin, null);
        rootView.setOnClickListener(this);
        final ViewFinder viewFinder = new ViewFinder(rootView);

        controlLayout = (RelativeLayout) viewFinder.findView(R.id.mv_control_layout);
        // Touches on the control area go to touchListener, while gestureDetector handles the
        // single-tap, down and scroll logic.
        controlLayout.setOnTouchListener(this.touchListener);

        splashAdView = (VideoSplashAdView) viewFinder.findView(R.id.layout_loading);
        endPageLayout = viewFinder.findView(R.id.layout_endpage);
        viewFinder.findView(R.id.btn_retryplay).setOnClickListener(this);
        titleText = (TextView) viewFinder.findView(R.id.mv_title);


        viewFinder.findView(R.id.mv_btnreturn).setOnClickListener(this);
        titleLayout = viewFinder.findView(R.id.mv_title_layout);

        lockButton = (ImageView) viewFinder.findView(R.id.video_lock_op);
        lockButton.setOnClickListener(this);
        playButton = (DuoImageView) viewFinder.findView(R.id.mv_btnplay);
        playButton.setOnClickListener(this);
        nextButton = (DuoImageView) viewFinder.findView(R.id.mv_btnnext);
        nextButton.setOnClickListener(this);
        timeText = (TextView) viewFinder.findView(R.id.mv_time);
        progressBar = (SeekBar) viewFinder.findView(R.id.mv_progress);
        progressBar.setOnSeekBarChangeListener(progressListener);

        playModeButton = (DuoImageView) viewFinder.findView(R.id.mv_btn_playmode);
        playModeButton.setOnClickListener(this);

        adCountText = (TextView) viewFinder.findView(R.id.tv_ad_count);

        touchHintLayout = (LinearLayout) viewFinder.findView(R.id.mv_touch_hintlayout);
        touchIcon = (ImageView) viewFinder.findView(R.id.mv_touch_icon);
        touchText = (TextView) viewFinder.findView(R.id.mv_touch_text);
        touchVolumeBar = (ProgressBar) viewFinder.findView(R.id.mv_touch_vol);

        volumeSeekBar = (VerticalSeekBar) viewFinder.findView(R.id.mv_volumnslide);
        volumeSeekBar.setOnSeekBarChangeListener(volumeListener);

        bufferingTips = (TextView) viewFinder.findView(R.id.tv_bufferring_tips);

        // Ad durations are read once here; updateSplash uses the short one for a first play
        // (playCount == 1) and the long one otherwise.
        adShortDuration = AppConfig.VIDEO_AD_CONF.getShortDuration();
        adLongDuration = AppConfig.VIDEO_AD_CONF.getLongDuration();
        playNextTips = (TextView) viewFinder.findView(R.id.play_next_tips);
        // Invisible (4) rather than gone (8), so the tip keeps its place in the layout.
        playNextTips.setVisibility(4);

        youkuLogo = (ImageView) viewFinder.findView(R.id.youku_logo_iv);

        castScreenButton = (ImageView) viewFinder.findView(R.id.mv_cast_screen);

        // Casting is not offered below API level 15, so the button is hidden; it still gets its
        // click listener.
        if (Build.VERSION.SDK_INT < 15) {
            castScreenButton.setVisibility(8);
        }

        castScreenButton.setOnClickListener(this);
        castScreenStub = (ViewStub) viewFinder.findView(R.id.view_cast_screen_controller);

        // Must run before setPlaylist, playFromList and updatePlaylistUi, which use playlistView
        // without a null check.
        initPlaylist(viewFinder);
        splashAdView.setListener(splashListener);
        infoLayout = viewFinder.findView(R.id.mv_info_layout);
        recLayout = (LinearLayout) viewFinder.findView(R.id.rec_layout);
        updatePlayModeIcon();

        setState(STATE_LOADING);
    }

    /**
     * A null logo view is ignored; otherwise the logo is shown (0) or made invisible (4) but keeps
     * its space.
     */
    @Override
    public void setLogoVisible(boolean visible) {
        if (youkuLogo != null)
            if (visible) {
                youkuLogo.setVisibility(0);
            } else {
                youkuLogo.setVisibility(4);
            }
    }

    private void initPlaylist(final ViewFinder viewFinder) {
        // Any exception while wiring the list is caught and ignored, so initViews goes on with the
        // remaining views.
        try {
            playlistView = (PullAndLoadListView) viewFinder.findView(R.id.mv_playlist);
            playlistView.setOnItemClickListener(new PlaylistItemClickListener(this));
            playlistView.setOnExtScrollListener(new PlaylistScrollListener(this));
            playlistView.setRefreshable(false);
            playlistView.setOnLoadMoreListener(new PlaylistLoadMoreListener(this));

        } catch (Exception exp) {

        }
    }


    /**
     * Only stores the callback in the splash view, which runs it after the ad; nothing is shown
     * here, and a null callback or missing splash view does nothing.
     */
    @Override
    public void showLoading(ResultCallback<Object> afterAdCallback) {
        if ((afterAdCallback != null) && (splashAdView != null))
            splashAdView.setAfterAdCallback(afterAdCallback);
    }

    /**
     * Shows the splash for the current video without the after-ad flag, or resets it when visible
     * is false.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        updateSplash(visible, false);
    }

    @Override
    public void showStatus(int status) {
        setState(status);
    }

    @Override
    public void onSeekDone() {
        seeking = false;
    }

    /**
     * Returns true when it handled the press itself, so the caller should not close the player.
     */
    @Override
    public boolean handleBack() {
        // Back first closes the play-mode menu; a locked screen keeps the player.
        if (locked) {
            ToastUtil.show("屏幕已锁定");
            return true;
        }
        if (playModeMenu != null && playModeMenu.isShowing()) {
            showPlayModeMenu(false);
            return true;
        }
        return false;
    }

    @Override
    public boolean isLoadingShown() {
        return (splashAdView != null) && (splashAdView.isAdAvailable());
    }


    @Override
    public boolean isLocked() {
        return locked;
    }

    /**
     * Locking also leaves MODE_FULLSCREEN through exitFullscreen. Unlocking hides the lock button
     * until setControlsVisible shows it again.
     */
    public void toggleLock() {
        locked = (!locked);
        if (locked) {
            lockButton.setImageResource(R.drawable.video_lock);
            exitFullscreen();
            ToastUtil.show("屏幕已锁定");
        } else {
            lockButton.setImageResource(R.drawable.video_unlock);
            hideView(lockButton);
            ToastUtil.show("屏幕已解锁");
        }
    }

    /**
     * Applies the offset built up by onScroll, only during a seek gesture. Example: position 40000
     * ms with seekOffsetSeconds 15 seeks to 55000 ms.
     */
    protected void applySeekGesture() {
        if ((player == null) || (gestureMode != GESTURE_SEEK))
            return;
        player.seekTo(player.getPlayProgress() + (seekOffsetSeconds * 1000));
    }

    /**
     * A positive offset (finger moved down) lowers the volume. Example: max volume 15, startVolume
     * 60, offset 3 gives 57, so setVolume(57 * 15 / 100) = 8.
     */
    protected void adjustVolume(int offset) {
        if (volumeSeekBar == null)
            return;
        startVolume = (startVolume - offset);
        if (startVolume < 0)
            startVolume = 0;
        else if (startVolume > volumeSeekBar.getMax())
            startVolume = volumeSeekBar.getMax();
        volumeSeekBar.setProgressAndThumb(startVolume);
        AudioController.getInstance(activity).setVolume(startVolume * AudioController.getInstance(activity).getMaxVolume() / 100);
    }

    /**
     * Builds the seek preview "mm:ss | mm:ss" from playPosition plus the drag, clamped to
     * 0..total. Example: position 65000 ms, +20 s, total 180000 ms gives "01:25 | 03:00".
     */
    protected String formatProgressText(int seekInSeconds) {
        String timeFormat = "%02d:%02d | %02d:%02d";
        int curDuration = playPosition;
        int totalDuration = getTotalDuration();
        int timeInMillis = curDuration + seekInSeconds * 1000;
        if (timeInMillis > totalDuration)
            timeInMillis = totalDuration;
        else if (timeInMillis < 0)
            timeInMillis = 0;
        int seekSeconds = timeInMillis / 1000 % 60;
        int seekMinutes = timeInMillis / 60000;
        int totalSeconds = totalDuration / 1000 % 60;
        int totalMinutes = totalDuration / 60000;
        return String.format(Locale.getDefault(), timeFormat, new Object[]{
                Integer.valueOf(seekMinutes), Integer.valueOf(seekSeconds), Integer.valueOf(totalMinutes),
                Integer.valueOf(totalSeconds)
        });
    }

    /**
     * Lays out one circular cell per recommendation in recLayout, each with an overlay image used
     * for highlighting, then highlights the entry whose tableId equals foreignId. A null list, or
     * one with fewer than two items, hides the row.
     */
    @Override
    public void showRecommendations(FilterableList<MediaNode> recommendations, int foreignId) {
        if ((recommendations == null) || (recommendations.size() < 2)) {
            recLayout.setVisibility(8);
            return;
        }

        // Old cells are removed and both parallel lists are replaced, so indexes match the new
        // cells only.
        recLayout.removeAllViews();
        recItems = new FilterableList<MediaNode>();
        recImageViews = new FilterableList<ImageView>();
        recLayout.setVisibility(0);

        // Each cell is 55 dp square with weight 1 and a 25-pixel left margin.
        int recSize = DensityUtils.dpToPx(activity, 55.0F);

        for (MediaNode item : recommendations) {
            recItems.add(item);
            RelativeLayout itemLayout = new RelativeLayout(activity);

            // The avatar sits below, padded 15 px; the background image is added second, so it
            // draws on top as the selection overlay.
            CircleImageView imageView = new CircleImageView(activity);
            ImageView bgImageView = new ImageView(activity);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
            recImageViews.add(bgImageView);

            imageView.setPadding(15, 15, 15, 15);
            itemLayout.addView(imageView, lp);
            itemLayout.addView(bgImageView, lp);

            if (!StringUtils.isEmpty(item.imageUrl))
                ImageLoaderUtils.displayImage(item.imageUrl, imageView, starImageOptions, 0);
            else
                imageView.setImageResource(R.drawable.default_album_rec);


            LinearLayout.LayoutParams layoutPara = new LinearLayout.LayoutParams(recSize, recSize, 1.0F);
            layoutPara.setMargins(25, 0, 0, 0);

            // A tap on the cell is handled by RecItemClickListener together with this cell's item.
            itemLayout.setOnClickListener(new RecItemClickListener(this, item));

            recLayout.addView(itemLayout, layoutPara);
        }

        highlightRecommendation(foreignId);
    }

    /**
     * The cast view stub is inflated only on the first call and the CastController is reused
     * afterwards. The local video is hidden and auto-hide is stopped, so the cast controls stay
     * visible.
     */
    @Override
    public void showCastController(int playerPostion) {
        if (castController == null) {
            View castView = castScreenStub.inflate();
            castController = new CastController(activity, this, castView);
        }
        castController.show(playerPostion);
        if (player != null) {
            player.hideVideo();
        }
        cancelAutoHide();
    }


    /**
     * Clears casting first, so play/pause and taps behave locally again, then resets the DLNA
     * session. When toLocal is true, the host plays the current index of the player manager's
     * list, and the local video view is shown again.
     */
    @Override
    public void onCastDisconnected(boolean toLocal) {
        castingScreen = false;
        if (castController != null) {
            castController.hide();
        }
        DLNAManager.getInstance().reset();
        if ((controllerCallback != null) && (toLocal))
            controllerCallback.playAt(PlayerManager.getInstance().getPlayList().getCurrentIndex());
        if (player != null)
            player.showVideo();
    }

    @Override
    public boolean isCasting() {
        return castingScreen;
    }

    /**
     * Adds a further page of items. The adapter is created lazily here, as in playFromList and
     * updatePlaylistUi. The page is appended to the player's list, and its isHasMore flag decides
     * whether the list offers load-more. playlist must not be null.
     */
    @Override
    public void setPlaylist(FilterableList<MediaNode> playlist) {
        if (playlistView.getAdapter() == null) {
            playlistAdapter = new PlaylistAdapter(activity);
            playlistView.setAdapter(playlistAdapter);
        }
        playlistAdapter.setData(playlist);
        playlistView.setHasMore(playlist.isHasMore());
        PlayerFactory.getPlayer().appendToPlayList(playlist);
    }

    /**
     * Replaces the player's list starting from media. The adapter then shows the player manager's
     * list rather than the passed one, so both stay in step.
     */
    @Override
    public void playFromList(MediaNode media, FilterableList<MediaNode> playlist, int jumpid) {
        if (playlistView.getAdapter() == null) {
            playlistAdapter = new PlaylistAdapter(activity);
            playlistView.setAdapter(playlistAdapter);
        }
        PlayerFactory.getPlayer().setPlayList(media, playlist, jumpid);
        playlistAdapter.setData(PlayerManager.getInstance().getPlayList());
        playlistView.setHasMore(playlist.isHasMore());
    }

    /**
     * Puts bg_star_selected on the overlay of each cell whose tableId matches and clears the
     * overlay of every other cell (resource 0 shows nothing). With no match, no cell stays
     * highlighted.
     */
    final void highlightRecommendation(int foreignId) {
        selectedIndex = foreignId;
        for (int i = 0; i < recItems.size(); i++) {
            MediaNode rec = recItems.get(i);
            if (rec.tableId == foreignId) {
                recImageViews.get(i).setImageResource(R.drawable.bg_star_selected);
            } else {
                recImageViews.get(i).setImageResource(0);
            }
        }
    }

    /**
     * Does nothing when the player has no current video. Otherwise it sets the title, moves the
     * highlight to the current series index and scrolls the list to it.
     */
    public void updatePlaylistUi() {
        final MediaNode item = PlayerFactory.getPlayer().getCurrentVideo();
        if (item != null) {
            titleText.setText(item.title);
            if (playlistView.getAdapter() == null) {
                playlistAdapter = new PlaylistAdapter(activity);
                playlistView.setAdapter(playlistAdapter);
            }
            playlistAdapter.updateHighlight(playlistView, PlayerManager.getInstance().getCurrentSeries());
            playlistView.setSelection(PlayerManager.getInstance().getCurrentSeries());
        }
    }

    /**
     * The icon only changes while the sleep timer runs: 10, 5 or 2 minutes pick their own icon,
     * and any other minute count picks the single-mode icon unless the play mode is CIRCLE. When
     * the timer is off, the default icon is always used.
     */
    public void updatePlayModeIcon() {
        String imageStr = "icon_video_play_mode_default";
        if (SleepTimer.getInstance().isRunning()) {
            switch (SleepTimer.getInstance().getMinutes()) {
                case 10:
                    imageStr = "icon_video_stop_10_big";
                    break;
                case 5:
                    imageStr = "icon_video_stop_5_big";
                    break;
                case 2:
                    imageStr = "icon_video_stop_2_big";
                    break;
                default:
                    if (PlayerFactory.getPlayer().getPlayMode() != PlayMode.CIRCLE)
                        imageStr = "icon_video_play_mode_single_big";
                    break;
            }
        }
        playModeButton.setStatusImage(imageStr);
    }

    /**
     * Unregisters the observer, cancels both timers, drops the host and releases the cast
     * controller and the DLNA manager. Host calls made after this are skipped by the null checks.
     */
    @Override
    public void release() {
        AsyncTask2.getInstance().unregister(EventType.OBSERVER_PLAY, stateObserver);
        if (nextCountdownTimer != null) {
            nextCountdownTimer.cancel();
        }
        if (hideControlsTimer != null) {
            hideControlsTimer.cancel();
        }
        controllerCallback = null;
        if (castController != null) {
            castController.release();
            castController = null;
        }
        DLNAManager.getInstance().release();
        if (sInstance == this)
            sInstance = null;
    }

    /**
     * Runs on PREPAREING. Clearing duration forces getTotalDuration to ask the player again, and
     * clearing playReported lets the new item be reported.
     */
    private void resetPlaybackUi() {
        duration = 0;
        titleText.setText("");
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        timeText.setText("00:00/00:00");
        playReported = false;
        autoPlayNext = true;
        playing = false;
        completed = false;
        cancelAutoHide();
    }


    private TextView bufferingTips = null;

    /**
     * The order matters: the ad counter is hidden and the splash, end page and buffering tip are
     * set for the new state before the switch. Any state other than 6 cancels the play-next
     * countdown.
     */
    private void setState(int newState) {
        adCountText.setVisibility(8);
        updateSplash(newState == STATE_LOADING, false);
        // Value 6 is the only state that shows the end-page layout with its retry button.
        endPageLayout.setVisibility(newState == 6 ? 0 : 8);
        if (newState != 6 && nextCountdownTimer != null) {
            nextCountdownTimer.cancel();
        }
        bufferingTips.setVisibility(newState == STATE_BUFFERING ? 0 : 8);
        switch (newState) {
            case STATE_PLAYING:
                adShowing = false;
                break;
            case 6:
                // The check on the old state means repeated 6 reports do not restart a countdown
                // that is already running. With auto-play off, only the tip is hidden.
                if (autoPlayNext && state != 6) {
                    countdownSeconds = 10;
                    playNextTips.setVisibility(0);
                    playNextTips.setText(countdownSeconds + "秒后自动播放下一首");
                    // The countdown is driven by CountDownTimer2, started with 1000, and ticks are
                    // handled by NextCountdownListener.
                    nextCountdownTimer = new CountDownTimer2(new NextCountdownListener(this));
                    nextCountdownTimer.start(1000);
                } else {
                    playNextTips.setVisibility(4);
                }
                break;
        }
        // Assigned last, because the case-6 branch above needs the previous state.
        state = newState;
    }

    /**
     * When loading with a current video, the splash shows that video's title and id with an ad
     * length: short for a first play, long otherwise, or 0 when config disables the splash for its
     * resource type. With no current video, it shows an empty title, id 0, length 0 and afterAd
     * true.
     */
    private void updateSplash(boolean loading, boolean afterAd) {
        if (loading) {
            MediaNode current = PlayerFactory.getPlayer().getCurrentVideo();
            if (current != null) {
                final boolean adEnabled = AppConfig.VIDEO_AD_CONF.shouldShowSplash(current.resType);
                if (adEnabled) {
                    splashAdView.showAd(current.title, current.tableId, current.playCount == 1 ? adShortDuration : adLongDuration, afterAd);

                } else {
                    splashAdView.showAd(current.title, current.tableId, 0, afterAd);

                }
                return;
            }
            splashAdView.showAd("", 0, 0, true);

        } else

            splashAdView.reset();
    }

    /**
     * While locked, clicks are ignored except on the lock button, which unlocks.
     */
    @Override
    public void onClick(View v) {
        if ((!locked) || (v.getId() == R.id.video_lock_op)) {
            switch (v.getId()) {
                case R.id.mv_btnreturn:
                    if (controllerCallback != null)
                        controllerCallback.exit();
                    break;
                case R.id.mv_btnplay:
                    // The icon is set from the state before the toggle: pausing a playing video
                    // shows the play icon and stops auto-hide, so the controls stay up.
                    if (castingScreen) {
                        castController.togglePlayPause();
                    } else if (player != null) {
                        if (player.isPlaying()) {
                            playButton.setStatusImage("mv_play");
                            cancelAutoHide();
                        } else {
                            playButton.setStatusImage("mv_pause");
                        }
                        player.togglePlayPause();
                    }
                    break;
                case R.id.mv_btnnext:
                    if (controllerCallback != null)
                        controllerCallback.playNext();
                    break;
                case R.id.main_layout:
                    // completed is true only after PLAYING or ADSHOW, so taps during loading do
                    // not toggle fullscreen.
                    if (completed && (!castingScreen))
                        toggleFullscreen();
                    break;
                case R.id.mv_btn_playmode:
                    togglePlayMode();
                    break;
                case R.id.mv_cast_screen:
                    startCast();
                    break;
                case R.id.video_lock_op:
                    toggleLock();
                    break;
                // Retrying turns off auto-play of the next item and cancels its countdown before
                // restarting the same item.
                case R.id.btn_retryplay:
                    playNextTips.setVisibility(4);
                    autoPlayNext = false;
                    if (nextCountdownTimer != null) {
                        nextCountdownTimer.cancel();
                    }
                    cancelAutoHide();
                    player.restart();
                    break;
                case R.id.buy_vip_tv:
                    AsyncTask2.getInstance().unregister(EventType.OBSERVER_PAY, new BuyVipListener(this));
                    activity.finish();
                    break;
            }
        }
    }

    /**
     * The device picker is offered only when the host reports a supported player. Registering this
     * controller as the callback routes the choice to onDeviceSelected.
     */
    private void startCast() {
        if ((controllerCallback != null) && (controllerCallback.isMelnodexPlayer())) {
            DLNAManager.getInstance().show(activity);
            DLNAManager.getInstance().setCallback(this);
        } else {
            ToastUtil.show(activity.getString(R.string.this_video_not_support_cast_screen));
        }
    }


    /**
     * Shows the seconds left of the ad; negative counts are ignored and leave the counter as it
     * is.
     */
    @Override
    public void onAdCount(int current) {
        Logger.debug("video_debug", "onAdCount::" + current);
        if (current >= 0) {
            String tips = String.valueOf(current);
            tips.length();
            adCountText.setText(tips + " 秒");
            adCountText.setVisibility(0);
        }
    }

    /**
     * Opens the menu when it was never created or is hidden, and closes it otherwise.
     */
    private void togglePlayMode() {
        showPlayModeMenu(playModeMenu == null || !playModeMenu.isShowing());
    }

    /**
     * Closing a menu that was never created does nothing. Opening stops auto-hide and closing
     * restarts it, so the controls stay up while the menu is open. The menu stub is inflated on
     * the first open.
     */
    private void showPlayModeMenu(boolean shown) {
        if (shown || playModeMenu != null) {
            if (shown) {
                cancelAutoHide();
            } else {
                showControlsAutoHide();
            }
            if (playModeMenu == null) {
                ((ViewStub) rootView.findViewById(R.id.playmode_wind)).inflate();
                RelativeLayout playModeLayout = (RelativeLayout) rootView.findViewById(R.id.playmode_layout);
                playModeMenu = new PlayModePanel(playModeLayout);
            }
            playModeMenu.setShown(shown);
        }
    }

    /**
     * Asks the player only while the cached value is zero or less, so a later change in the player
     * is seen only through onDurationUpdate.
     */
    final int getTotalDuration() {
        if ((duration <= 0) && (player != null)) {
            duration = player.getDuration();
        }
        return duration;
    }

    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * getTotalDuration may first fill the cache from the player; the reported value is stored only
     * if it differs from that.
     */
    @Override
    public void onDurationUpdate(int duration) {
        if (getTotalDuration() != duration) {
            this.duration = duration;
        }
    }

    @Override
    public void onBufferProgress(int percent) {
        // The bar's scale is ten times a percentage, e.g. 45% buffered becomes 450.
        progressBar.setSecondaryProgress(percent * 10);
    }

    /**
     * Ignored while an ad shows, while a seek is in flight or for position 0, so the bar does not
     * jump back. Example: 30000 ms of 120000 ms sets the bar to 250 and the clock text to both
     * times.
     */
    @Override
    public void onPlayProgress(int progress) {
        if ((adShowing) || (seeking) || (progress == 0))
            return;
        playPosition = progress;
        int totalDuration = getTotalDuration();
        if (totalDuration != 0) {
            int progress2 = (int) (1000.0F * progress / totalDuration);
            if ((progress2 >= 0) && (progress2 <= progressBar.getMax())) {
                progressBar.setProgress(progress2);
            }
            timeText.setText(String.format("%s/%s", FormatUtils.formatMillisClock(progress),
                    FormatUtils.formatMillisClock(totalDuration)));
        }

        // The statistic uses the player's own position, not the reported one; it is sent once per
        // item after more than 5 seconds of playback, with the previous video's ids when there is
        // one.
        int trueProgress = player != null ? player.getPlayProgress() : 0;

        if ((!playReported) && (trueProgress > 5000)) {
            MediaNode curVideo = PlayerFactory.getPlayer().getCurrentVideo();
            MediaNode preVideo = PlayerFactory.getPlayer().getPreviousVideo();
            if (curVideo != null) {
                StatisticsReporter.report(curVideo.tableId, preVideo == null ? 0 : preVideo.tableId,
                        preVideo == null ? 0 : preVideo.rootId, 15, preVideo == null ? "unknown"
                                : preVideo.frmPath, curVideo.resType);
            }
            playReported = true;
        }
    }

    /**
     * The timer is created once and reused; a running timer is left as it is, not restarted.
     */
    public void showControlsAutoHide() {
        if (this.hideControlsTimer == null) {
            this.hideControlsTimer = new CountDownTimer2(new HideControlsCallback(this));
        }
        if (!this.hideControlsTimer.isRunning())
            this.hideControlsTimer.start(250, 25);
    }

    final void cancelAutoHide() {
        if ((this.hideControlsTimer != null) && (this.hideControlsTimer.isRunning()))
            this.hideControlsTimer.cancel();
    }

    /**
     * Maps player states to UI states. PLAYING and ADSHOW share the shown-video path; only PLAYING
     * marks playback, starts auto-hide unless casting and saves the history position. COMPLETED
     * either exits, when the sleep timer stops at the end, or shows the ended state and tells the
     * host.
     */
    @Override
    public void onPlayStateChanged(PlayerState state_) {
        Logger.debug("video_debug", "PlayState::" + state_.toString());
        switch (state_) {
            case PLAYING:
            case ADSHOW:
                if (state_ == PlayerState.PLAYING) {
                    playing = true;
                    if (!castingScreen)
                        showControlsAutoHide();
                    PlayHistoryManager.Ins.updatePlayPosition(PlayerFactory.getPlayer().getCurrentSeries());
                }
                completed = true;
                setState(STATE_PLAYING);
                playButton.setStatusImage("mv_pause");
                adShowing = false;
                playbackStarted = true;
                break;
            case COMPLETED:
                if (SleepTimer.getInstance().isStopAtEnd()) {
                    if (playModeMenu != null) {
                        playModeMenu.updateChecks();
                    }

                    if (controllerCallback != null) {
                        controllerCallback.exit();
                    }
                } else {
                    setState(STATE_ENDED);
                    if (controllerCallback != null)
                        controllerCallback.onPlayCompleted();
                }

                this.playing = false;
                this.completed = false;
                break;
            case PAUSED:
                this.playButton.setStatusImage("mv_play");
                break;
            case BUFFERING:
                // Buffering is shown only after real playback and not right after PREPAREING or
                // PREPARED, since playState still holds the previous state at this point.
                if ((!this.playing) || (this.playState == PlayerState.PREPAREING) || (this.playState == PlayerState.PREPARED))
                    break;
                setState(STATE_BUFFERING);
                break;
            case PREPAREING:
                resetPlaybackUi();
                updatePlaylistUi();
                setState(STATE_LOADING);
                break;
            case ERROR:
                setState(6);
                break;
        }
        // Stored after the switch, so the BUFFERING check above sees the previous state.
        playState = state_;
    }


    /**
     * Reads the sizing container's place in the window and fits the video into it. Example:
     * container 600x338 with video 1920x1080 gives scale min(0.3125, 0.3130) = 0.3125. The control
     * layout gets equal margins that centre the scaled video, and the offset and inset fields used
     * by applyScale are derived from the same margins.
     */
    private void computeVideoLayout() {
        View containerView = rootView.findViewById(R.id.layout_for_cal_size);

        int[] containerPos = new int[2];
        containerView.getLocationInWindow(containerPos);
        int containerWidth = containerView.getWidth();
        int containerHeight = containerView.getHeight();

        View videoView = player.getVideoView();
        int videoWidth = videoView.getWidth();
        int videoHeight = videoView.getHeight();
        videoScale = Math.min(1.0D * containerWidth / videoWidth, 1.0D * containerHeight / videoHeight);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) controlLayout.getLayoutParams();
        int oldMarginTop = layoutParams.topMargin;
        int oldMarginLeft = layoutParams.leftMargin;
        // The old margins are added back, so the centring works on the full space and not on what
        // the previous margins left.
        int validWidth = containerWidth + (layoutParams.leftMargin + layoutParams.rightMargin);
        int marginLeft = (int) ((validWidth - videoWidth * videoScale) / 2.0D);
        int validHeight = containerHeight + (layoutParams.topMargin + layoutParams.bottomMargin);
        int marginTop = (int) ((validHeight - videoHeight * videoScale) / 2.0D);
        layoutParams.setMargins(marginLeft, marginTop, marginLeft, marginTop);
        controlLayout.setLayoutParams(layoutParams);
        offsetLeft = (marginLeft - oldMarginLeft + containerPos[0]);
        topInset = (containerPos[1] + marginTop - oldMarginTop - (AppContext.WIDTH - videoHeight) / 2);
        rightInset = ((int) (videoWidth * (1.0D - videoScale)) - offsetLeft);
        bottomInset = ((int) (videoHeight * (1.0D - videoScale)) - topInset);
        // Vertical base offset that applyScale adds at every factor, including 0.
        offsetY = ((AppContext.WIDTH - videoHeight) / 2);
    }

    /**
     * offsetLeft equal to 0 means computeVideoLayout has not run, so nothing is applied.
     */
    @Override
    public void restoreLayout() {
        if (offsetLeft == 0)
            return;
        if (displayMode == MODE_WINDOWED) {
            applyScale(0.0D);
        } else if (displayMode == MODE_FULLSCREEN)
            applyScale(1.0D);
    }

    /**
     * Ignored during an animation or without a video view. The layout is computed on first use.
     * Without layout animation, or below API 11, it switches at once; otherwise it animates from
     * 100 to 1 or from 1 to 100 over 400 ms and stays MODE_ANIMATING meanwhile.
     */
    private void toggleFullscreen() {
        if ((displayMode == MODE_ANIMATING) || (player == null) || (player.getVideoView() == null))
            return;
        if (offsetLeft == 0)
            computeVideoLayout();

        if ((!player.canAnimateLayout()) || (Build.VERSION.SDK_INT < 11)) {
            if (displayMode == MODE_FULLSCREEN) {
                setControlsVisible(false);
                applyScale(0.0D);
                displayMode = MODE_WINDOWED;
            } else {
                setControlsVisible(true);
                applyScale(1.0D);
                displayMode = MODE_FULLSCREEN;
                showControlsAutoHide();
            }
        } else {
            if (displayMode == MODE_FULLSCREEN) {
                setControlsVisible(false);
                animateLayout(100, 1, 400, new ExpandAnimatorListener(this));
            } else {
                animateLayout(1, 100, 400, new CollapseAnimatorListener(this));
            }
            displayMode = MODE_ANIMATING;
        }
    }

    /**
     * Runs integer values from start to end over the given milliseconds; the update listener gets
     * the larger end point as maxScale, so the direction of travel does not change it.
     */
    @SuppressLint("NewApi")
    private void animateLayout(int start, int end, int duration, AnimatorListenerAdapter listener) {
        final ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration);
        final int maxScale = Math.max(start, end);
        animator.addUpdateListener(new AnimationUpdateListener(this, maxScale));
        animator.addListener(listener);
        animator.start();
    }

    /**
     * Below API 11 the view just appears; otherwise alpha fades from 0 to 1 over 500 ms.
     */
    private void showWithFade(View view) {
        view.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 11)
            ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F}).setDuration(500L).start();
    }

    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Shows or hides the title, controls and playlist together and always closes the play-mode
     * menu. The lock button stays visible while locked or while controls show, but is hidden
     * during casting. The splash view is shown whenever controls are hidden.
     */
    @Override
    public void setControlsVisible(boolean shown) {
        View[] viewsToToggle = new View[]{
                titleLayout, controlLayout, playlistView
        };
        for (View view : viewsToToggle) {
            if (shown)
                showWithFade(view);
            else
                hideView(view);
        }
        showPlayModeMenu(false);
        if (((!locked) && (!shown)) || (castingScreen))
            lockButton.setVisibility(8);
        else
            lockButton.setVisibility(0);
        if (shown)
            splashAdView.hide();
        else
            splashAdView.show();
    }

    /**
     * Both helpers call toggleFullscreen only from the matching stable mode, so they do nothing
     * during an animation.
     */
    final void exitFullscreen() {
        if (displayMode == MODE_FULLSCREEN)
            toggleFullscreen();
    }

    private void enterFullscreen() {
        if (displayMode == MODE_WINDOWED)
            toggleFullscreen();
    }


    public boolean isFullscreen() {
        return displayMode == MODE_FULLSCREEN;
    }

    /**
     * Recomputes the margins for the new size and reapplies the full insets when in
     * MODE_FULLSCREEN.
     */
    @Override
    public void onOrientationChanged() {
        computeVideoLayout();
        if (isFullscreen())
            applyScale(1.0D);
    }


    /**
     * Factor 0 leaves only the offsetY base margins, and factor 1 applies the full insets from
     * computeVideoLayout. The same params are given to the video view and the info layout, so both
     * keep the same bounds.
     */
    void applyScale(double factor) {
        if (player == null)
            return;
        View videoView = player.getVideoView();
        if (videoView == null)
            return;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.setMargins((int) (this.offsetLeft * factor), (int) (this.topInset * factor) + this.offsetY,
                (int) (this.rightInset * factor), (int) (this.bottomInset * factor) + this.offsetY);
        videoView.setLayoutParams(layoutParams);
        infoLayout.setLayoutParams(layoutParams);
    }

    /**
     * Ends the ad phase, so onPlayProgress updates again, and removes the buffering tip.
     */
    @Override
    public void onAdFinished() {
        adShowing = false;
        bufferingTips.setVisibility(8);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    /**
     * Shows the end page (state 6) for any error and returns true.
     */
    @Override
    public boolean onPlayError(int whatError, int extra) {
        setState(6);
        return true;
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible)
            rootView.setVisibility(0);
        else
            rootView.setVisibility(8);
    }


    /**
     * The splash countdown is paused only in the loading state. The play-next countdown is
     * cancelled, and onHostResumed does not start it again.
     */
    @Override
    public void onHostPaused() {
        if ((state == STATE_LOADING) && (splashAdView != null)) {
            splashAdView.pauseCountdown();
        }
        if (nextCountdownTimer != null) {
            nextCountdownTimer.cancel();
        }
    }

    @Override
    public void onHostResumed() {
        if ((state == STATE_LOADING) && (splashAdView != null)) {
            splashAdView.resumeCountdown();
        }
    }

    /**
     * With a supported player, casting is marked first. Fullscreen is entered, or the lock button
     * is hidden if already fullscreen. Local playback is then paused and its position handed to
     * the cast controller.
     */
    @Override
    public void onDeviceSelected(DeviceItem device) {
        if ((controllerCallback != null) && (controllerCallback.isMelnodexPlayer())) {
            castingScreen = true;
            if (isFullscreen()) {
                lockButton.setVisibility(8);
            } else {
                enterFullscreen();
            }
            // hand the current position over to the cast controller
            int playProgress = player.getPlayProgress();
            player.pause();
            showCastController(playProgress);
        } else {
            ToastUtil.show(activity.getString(R.string.this_video_not_support_cast_screen));
        }
    }

    /**
     * Gestures are ignored until playback starts and while in MODE_FULLSCREEN; onScroll picks seek
     * or volume from the first movement's main direction.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here consumes the touch; otherwise the phase goes back to pending for
            // a new gesture.
            if ((!playing) || (displayMode == MODE_FULLSCREEN)) {
                return true;
            }
            gestureMode = GESTURE_PENDING;
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (completed && !castingScreen) {
                toggleFullscreen();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if ((!playing) || (displayMode == MODE_FULLSCREEN))
                return true;
            // While locked, drags are dropped except during loading, and the phase stays pending.
            if ((isLocked()) && (state != STATE_LOADING)) {
                gestureMode = GESTURE_PENDING;
                return true;
            }
            if (gestureMode == 1) {
                // A mostly horizontal first movement starts a seek only after playback has begun;
                // until then the phase stays pending.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    if (playbackStarted) {
                        gestureStartX = e2.getX();
                        gestureMode = GESTURE_SEEK;
                    }
                } else {
                    gestureStartY = e2.getY();
                    // The starting volume is turned into a 0–100 share; with a max volume of 0 the
                    // previous startVolume is kept.
                    if (AudioController.getInstance(activity).getMaxVolume() != 0)
                        startVolume = (AudioController.getInstance(activity).getVolume() * 100 / AudioController
                                .getInstance(activity).getMaxVolume());
                    gestureMode = GESTURE_VOLUME;
                }
            } else if (gestureMode == 2) {
                // Measured from where the seek began, so the value tracks the whole drag: 150
                // pixels to the right gives +15 seconds.
                seekOffsetSeconds = ((int) ((e2.getX() - gestureStartX) / 10.0F));
            } else if (gestureMode == 3) {
                // Volume changes in 4-pixel steps. The start point moves to the current point
                // after each step, so a 10-pixel move gives offset 2 and the other 2 pixels are
                // not carried over.
                if (Math.abs(e2.getY() - gestureStartY) >= 4.0F) {
                    adjustVolume((int) ((e2.getY() - gestureStartY) / 4.0F));
                    gestureStartY = e2.getY();
                }
            }
            return true;
        }
    }

    /**
     * Shows the playlist with a title, thumbnail and VIP mark per row, and a different background
     * for the highlighted row.
     */
    private class PlaylistAdapter extends BaseListAdapter2<MediaNode> {
        /**
         * -1 means no row is highlighted yet.
         */
        private int selectedPosition = -1;

        public PlaylistAdapter(Context context) {
            super(context);
        }

        /**
         * Only the old and new rows are redrawn, so the whole list is not rebound; the same
         * position twice does nothing.
         */
        private void updateHighlight(ListView listView, int position) {
            if (position == this.selectedPosition) {
                return;
            }
            int i = this.selectedPosition;
            this.selectedPosition = position;
            ViewUtils.refreshItemView(listView, this, i);
            ViewUtils.refreshItemView(listView, this, position);
        }

        /**
         * Reuses row views through a ViewHolder in the tag. The background is set on every bind,
         * because recycled rows may keep the highlight of another position.
         */
        @Override
        public View getView(int position, View oldConvertView, ViewGroup parent) {
            View convertView = oldConvertView;
            PlaylistAdapter.ViewHolder viewHolder;

            if (convertView == null) {
                convertView = getInflater().inflate(R.layout.video_item_gallery_image, parent, false);
                viewHolder = new PlaylistAdapter.ViewHolder();
                viewHolder.thumbView = ((ImageView) convertView.findViewById(R.id.video_image_item));
                viewHolder.titleView = ((TextView) convertView.findViewById(R.id.video_text_item));
                viewHolder.vipView = ((ImageView) convertView.findViewById(R.id.item_vip_mark));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PlaylistAdapter.ViewHolder) convertView.getTag();
            }

            if (this.selectedPosition == position) {
                convertView.setBackgroundResource(R.drawable.bg_video_playlist_selected_item);
            } else {
                convertView.setBackgroundResource(R.drawable.bg_video_playlist_item);
            }
            MediaNode item = (MediaNode) getItem(position);
            viewHolder.titleView.setText(item.title);
            ImageLoaderUtils.displayImage(item.imageUrl, viewHolder.thumbView);
            viewHolder.vipView.setVisibility(item.vip ? 0: 8);
            return convertView;
        }

        private class ViewHolder {
            public ImageView thumbView;
            public TextView titleView;
            public ImageView vipView;
        }
    }
}
