/*
 * Hosts the tablet home screen: a five-tab navigator, the fragment container it switches, and a
 * play-control bar. onCreate sets up the window and logs device info once. It then inflates the
 * layout, wires views, the tab listener and the player in that order, and finally subscribes the
 * play-state listener. The package-visible fragmentSwitcher and playController fields are read by
 * the tab and play-state listeners. releaseResources undoes the setup and runs from onDestroy and
 * from confirming the quit popup that the back key opens.
 */
package com.melnodex.child.story.ui.tablet;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.core.cache.CacheManager;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.listener.ToggleListenerAdapter;
import com.melnodex.child.story.lyric.DrawLyricView;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.activity.UiHandler;
import com.melnodex.child.story.ui.widgets.LoadingDialog;
import com.melnodex.child.story.ui.tablet.navigation.DuoNavigator;
import com.melnodex.child.story.ui.tablet.navigation.TabItem;
import com.melnodex.child.story.ui.tablet.popup.QuitPopup;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.umeng.analytics.MobclickAgent;

public class TabletMainActivity extends FragmentActivity {

    private ToggleListenerAdapter playStateListener;

    private Handler mediaObserver;

    FragmentSwitcher fragmentSwitcher;
    TabletPlayController playController;

    private RelativeLayout playControlLayout;
    private DuoNavigator navigator;

    public TabletMainActivity() {
        // Created here rather than in onCreate so the same instance exists for both the register
        // in onCreate and the unregister in releaseResources.
        playStateListener = new PlayStateListener(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView, so the layout is shown
        // full-screen with the screen kept on.
        getWindow()
            .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        AppContext.initDisplayMetrics(this);
        ShareHelper.initAnalytics(this);

        // The flag makes the brand:model event be logged only on the first launch; an empty brand
        // or model is replaced by a fixed placeholder.
        boolean isReport = AppPrefs.getBoolean("tablet_device", false);
        if (!isReport) {
            AppPrefs.putBoolean("tablet_device", true);
            String brand = Build.BRAND;
            if (StringUtils.isEmpty(brand)) {
                brand = "unknow";
            }
            String model = Build.MODEL;
            if (StringUtils.isEmpty(model)) {
                model = "unknow";
            }
            String event = brand + ":" + model;
            ShareHelper.logEvent("tablet_device", event);
        }
        StatisticsReporter.report(getApplicationContext(), 11);
        setContentView(R.layout.tablet_activity_main);
        // initViews must run first: the tab listener needs navigator, and initPlayers binds the
        // controller to playControlLayout, and both are found there.
        initViews();
        initNavigatorListener();
        initPlayers();

        AsyncTask2.getInstance().register(EventType.OBSERVER_PLAY, playStateListener);
    }

    private void initPlayers() {
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        // Shows the first tab (cartoon) on start.
        fragmentSwitcher.selectTab(0);

        PlayerManager mediaPlayer = PlayerManager.getInstance(this);
        mediaPlayer.attach();

        // The favorites manager gets a UI handler. The controller is bound to the play bar and
        // registered with the shared player so it receives playback callbacks.
        mediaObserver = new UiHandler();
        FavoriteManager.getInstance().setHandler(mediaObserver);
        playController = new TabletPlayController(this);
        playController.bindViews(playControlLayout);
        PlayerManager.getInstance(this).addListener(playController);
    }




    private void initNavigatorListener() {
        navigator.setTabSelectedListener(new TabSelectListener(this));
    }

    private void initViews() {
        playControlLayout = (RelativeLayout) findViewById(R.id.play_control);
        navigator = (DuoNavigator) findViewById(R.id.navigator);
        navigator.addTab(new TabItem(R.drawable.tablet_cartoon_normal, R.drawable.tablet_cartoon_selected))
            .addTab(new TabItem(R.drawable.tablet_song_normal, R.drawable.tablet_song_selected))
            .addTab(new TabItem(R.drawable.tablet_story_normal, R.drawable.tablet_story_selected))
            .addTab(new TabItem(R.drawable.tablet_mine_normal, R.drawable.tablet_mine_selected))
            .addTab(new TabItem(R.drawable.tablet_search_normal, R.drawable.tablet_search_selected))
            .setAnimated(true)
            .setSelectedColor(getResources().getColor(R.color.tablet_album_bg))
            .build();
    }

    @Override protected void onResume() {
        super.onResume();
        ShareHelper.initShare(this);
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("TabletMain");
        // Resumes the shared player each time the activity returns to the foreground.
        PlayerManager.getInstance(this).resume();
    }

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TabletMain");
        MobclickAgent.onPause(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Volume keys change the music stream and show the system volume UI, and the back key toggles
     * the quit popup instead of leaving; each handled key returns true. If any step throws, the
     * key falls back to default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                    return true;
                case KeyEvent.KEYCODE_BACK:
                    // The popup instance comes from getInstance and gets a fresh ExitCallback on
                    // each back press.
                    QuitPopup exitPopup = QuitPopup.getInstance(this).setCallback(new ExitCallback(this));
                    if (exitPopup.isShowing()) {
                        exitPopup.dismiss();
                    } else {
                        exitPopup.showAnchored(findViewById(R.id.tablet_root_view));
                    }
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Unsubscribes the play listener, dismisses the loading dialog, and releases network state and
     * the player. It also flushes the cache, logs the user out and stops the lyric view. Called
     * from onDestroy and from ExitCallback before finish.
     */
    final void releaseResources() {
        AsyncTask2.getInstance().unregister(EventType.OBSERVER_PLAY, playStateListener);
        LoadingDialog.getInstance().dismiss();
        NetworkStateUtil.release();
        CacheManager.getInstance().flush();
        PlayerManager.getInstance(this).release(true);
        UserManager.getInstance().logout();
        // the play bar's lyric ticks on the main looper until released
        ((DrawLyricView) findViewById(R.id.tablet_lyric_view)).release();
    }

    public void pausePlayer() {
        // getPlayerFragment returns null while the index 3 tab is shown, so nothing happens then.
        if (fragmentSwitcher.getPlayerFragment() != null) {
            fragmentSwitcher.getPlayerFragment().refreshCollectState();
        }
    }
    public void resumePlayer() {
        if (fragmentSwitcher.getPlayerFragment() != null) {
            fragmentSwitcher.getPlayerFragment()
                    .restoreFavorites();
        }
    }
}
