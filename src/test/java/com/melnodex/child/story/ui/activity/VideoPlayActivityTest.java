/*
 * Tests the video player screen against StubServer, which runs as a proxy over the stubs data
 * folder. It covers the pre-roll, the skip past a VIP video, the play-mode panel, casting to a
 * DLNA renderer, the controls and the end-page countdown. It also covers resuming from the cache
 * and retrying after the network is lost. ShadowMediaPlayer's info provider reports every opened
 * source as a 60 s video, records the source in lastSource, and can schedule a single error
 * through failAt. Tests load a play list with open, create the player's surface with startSurface,
 * then advance the looper with idle and idleFor. tearDown destroys the activity, puts the shared
 * player back in CIRCLE mode and stops the server.
 */
package com.melnodex.child.story.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.dlna.DLNAManager;
import com.melnodex.child.story.dlna.control.AVTransportController;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.listener.PlaybackListenerAdapter;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.media.playlist.PlayMode;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.ui.fragment.DuoMvFrg;
import com.melnodex.child.story.ui.view.video.VideoPlayerController;
import com.melnodex.core.file.IoUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.json.JSONObject;
import org.fourthline.cling.model.meta.Service;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    private static final String VIDEO_URL = "http://media.kidsapp.example/media/video.mp4";
    /**
     * The local file whose bytes the cast test expects the renderer's address to serve.
     */
    private static final File VIDEO = new File("stubs/server/data/files/media/video.mp4");
    /**
     * Counts setUp calls in this JVM, so each test moves the clock one hour further than the one
     * before.
     */
    private static int runs = 0;
    /**
     * Kept so tearDown can destroy the activity even when a test fails part way.
     */
    private ActivityController<VideoPlayActivity> opened;
    private DataSource lastSource;
    /**
     * One-shot playback offset in ms at which the next opened source reports an error; 0 means
     * none.
     */
    private int failAt = 0;

    @Before
    public void setUp() throws Exception {
        // the app's rate limits keep their last time from earlier tests, while the clock starts over
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
        StubServer.startAsProxy(new File("stubs/server/data"));
        // host media info: every source the player opens is a 60 s video; failAt makes the next
        // one fail there (server died)
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            lastSource = source;
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
            // Clearing failAt after scheduling means only the next source fails, while the source
            // opened on retry plays normally.
            if (failAt > 0) {
                // With failAt at 4000, playback reports an error once it reaches 4 s.
                info.scheduleErrorAtOffset(failAt, 100, 0);
                failAt = 0;
            }
            return info;
        });
        // Some tests turn the network off, so every test starts connected.
        network(true);
    }

    @After
    public void tearDown() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        // The play mode lives on the shared player, so it is put back for the next test.
        PlayerFactory.getPlayer().setPlayMode(PlayMode.CIRCLE);
        StubServer.stop();
    }

    @Test
    public void playsFromListAfterUnfilledPreRoll() throws Exception {
        // the video pre-roll is on (as the stand-in's "videoad" config has it); the ad stand-in
        // has no fill
        AppConfig.AD_ENABLE = true;
        // Only the enable flag and the two durations are set for the pre-roll config here.
        AppConfig.VIDEO_AD_CONF.parse(new JSONObject("{\"enable\":1,\"shortdur\":5,\"longdur\":15}"));
        VideoPlayActivity activity = open(video(301, "小星星", false), video(302, "两只老虎", false));
        DuoMvFrg player = startSurface(activity, null);
        // Four seconds of looper time lets the unfilled ad give way so playback has started.
        idleFor(4000);
        assertTrue(player.isPlaying());
        assertEquals("小星星", ((TextView) activity.findViewById(R.id.mv_title)).getText().toString());
    }

    @Test
    public void vipVideoForNonVipUserShowsMessage() throws Exception {
        open(video(401, "VIP动画", true), video(402, "下一集", false));
        assertEquals("请购买VIP服务播放此资源，开始播放下一首", ShadowToast.getTextOfLatestToast());
        // By 600 ms the player has skipped the VIP item and moved to the next node.
        idleFor(600);
        assertEquals(402, PlayerFactory.getPlayer().getCurrentNode().tableId);
    }

    @Test
    public void playModePanelChangesMode() throws Exception {
        PlayerFactory.getPlayer().setPlayMode(PlayMode.CIRCLE);
        VideoPlayActivity activity = open(video(501, "一", false));
        activity.findViewById(R.id.mv_btn_playmode).performClick();
        activity.findViewById(R.id.play_mode_single_btn).performClick();
        assertEquals(PlayMode.SINGLE, PlayerFactory.getPlayer().getPlayMode());
        // Choosing a mode also closes the panel.
        assertFalse(activity.findViewById(R.id.playmode_layout).isShown());
    }

    @Test
    public void castSendsUrlAndControlsTheRenderer() throws Exception {
        // Binding resolves to a real AndroidUpnpServiceImpl, so device discovery runs inside the
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AndroidUpnpServiceImpl.class),
                Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get().onBind(null));
        // a downloaded video plays from its file
        MediaNode media = video(601, "投屏", false);
        media.rank = 4;
        File download = new File(DownloadPaths.getDefaultFilePath("601-0", "mp4"));
        Files.copy(VIDEO.toPath(), download.toPath(), StandardCopyOption.REPLACE_EXISTING);
        FavoriteManager.getInstance().queueDownload(RuntimeEnvironment.getApplication(), media);
        // Polls up to 300 times at 50 ms, about 15 s, until the node counts as downloaded.
        for (int i = 0; i < 300 && !FavoriteManager.getInstance().refreshDownloadedState(media); i++) {
            Thread.sleep(50);
        }
        VideoPlayActivity activity = open(media);
        startSurface(activity, null);
        // The player must open the local file's URI, not the network address.
        assertEquals(DataSource.toDataSource(activity, Uri.parse(download.getPath())), lastSource);
        idleFor(3000);
        activity.findViewById(R.id.mv_cast_screen).performClick();
        idle(10);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView devices = (ListView) popup.getContentView().findViewById(R.id.device_list);
        // Exactly one renderer must be found.
        assertEquals(1, devices.getAdapter().getCount());
        ViewGroup row = (ViewGroup) devices.getAdapter().getView(0, null, devices);
        assertEquals("Stand-in Renderer", ((TextView) row.findViewById(R.id.device_name)).getText().toString());

        // Tapping the row selects the device and sends it the video.
        row.performClick();
        idle(10);
        // the renderer gets it from the device's server
        URL served = new URL(String.valueOf(renderer("uri")));
        // NO_PROXY fetches straight from the device's own server rather than through StubServer,
        // and the bytes must match the file exactly.
        assertArrayEquals(Files.readAllBytes(VIDEO.toPath()), IoUtil.readBytes(served.openConnection(Proxy.NO_PROXY).getInputStream()));
        assertEquals("PLAYING", String.valueOf(renderer("state")));
        idleFor(3000);
        // Only the first five characters, the elapsed mm:ss, are checked; after 3 s they must have
        // moved from 00:00.
        assertNotEquals("00:00", ((TextView) activity.findViewById(R.id.cast_time)).getText().toString().substring(0, 5));

        activity.findViewById(R.id.cast_btn_play).performClick();
        idle(10);
        assertEquals("PAUSED_PLAYBACK", String.valueOf(renderer("state")));
        SeekBar bar = (SeekBar) activity.findViewById(R.id.cast_progress);
        // Setting progress alone sends nothing; onStopTrackingTouch sends the seek, and with a 60
        // s video progress 500 is expected to land at 00:30.
        bar.setProgress(500);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idleFor(1000);
        assertEquals("00:30/01:00", ((TextView) activity.findViewById(R.id.cast_time)).getText().toString());
        // Removing the favourite keeps this download from reaching later tests.
        FavoriteManager.getInstance().removeFavorite(media);
    }

    @Test
    public void controlsPauseSeekFullscreenLockAndNext() throws Exception {
        VideoPlayActivity activity = open(video(701, "一", false), video(702, "二", false));
        DuoMvFrg player = startSurface(activity, null);
        idleFor(2000);
        // The play button toggles, so the first click pauses and the second resumes.
        activity.findViewById(R.id.mv_btnplay).performClick();
        idle(5);
        assertFalse(player.isPlaying());
        activity.findViewById(R.id.mv_btnplay).performClick();
        idle(5);
        assertTrue(player.isPlaying());

        SeekBar bar = (SeekBar) activity.findViewById(R.id.mv_progress);
        bar.setProgress(500);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idleFor(1000);
        // Progress 500 on the bar must seek to at least 30000 ms of the 60000 ms video.
        assertTrue(player.getPlayProgress() >= 30000);

        VideoPlayerController controller = (VideoPlayerController) activity.getController();
        // Tapping the video area switches to fullscreen and shows the controls.
        controller.getContentView().performClick();
        idleFor(500);
        assertTrue(controller.isFullscreen());
        assertTrue(activity.findViewById(R.id.mv_control_layout).isShown());
        activity.findViewById(R.id.video_lock_op).performClick();
        idleFor(500);
        assertFalse(controller.isFullscreen());
        // While locked, back is consumed (returns true) and does not finish the activity; the
        // second lock click unlocks before next is pressed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.video_lock_op).performClick();

        activity.findViewById(R.id.mv_btnnext).performClick();
        idle(5);
        assertEquals(702, PlayerFactory.getPlayer().getCurrentNode().tableId);
        assertEquals("二", ((TextView) activity.findViewById(R.id.mv_title)).getText().toString());
    }

    @Test
    public void endPageCountdownPlaysNextVideo() throws Exception {
        PlayerFactory.getPlayer().setPlayMode(PlayMode.CIRCLE);
        VideoPlayActivity activity = open(video(801, "一", false), video(802, "二", false));
        DuoMvFrg player = startSurface(activity, null);
        // 61 s passes the 60 s end, so the end page and its next-video tip must show.
        idleFor(61000);
        assertTrue(activity.findViewById(R.id.layout_endpage).isShown());
        assertTrue(activity.findViewById(R.id.play_next_tips).isShown());
        // The countdown plays the next node within 11 s and hides the end page.
        idleFor(11000);
        assertEquals(802, PlayerFactory.getPlayer().getCurrentNode().tableId);
        assertFalse(activity.findViewById(R.id.layout_endpage).isShown());
        // the end page's button plays a finished video again from its start
        player = startSurface(activity, player.getVideoView());
        idleFor(61000);
        activity.findViewById(R.id.btn_retryplay).performClick();
        player = startSurface(activity, player.getVideoView());
        idleFor(1000);
        assertEquals(802, PlayerFactory.getPlayer().getCurrentNode().tableId);
        // Retry replays from the start, so 1 s later progress is still far below 30 s.
        assertTrue(player.getPlayProgress() < 30000);
    }

    @Test
    public void unfinishedCachePlaysOfflineFromWhereItStopped() throws Exception {
        // Slot 0 holds the address the player resolved, and slot 1 holds the source it set for
        // play, or null when that source was finished.
        Uri[] sources = new Uri[2];
        PlaybackListenerAdapter listener = new PlaybackListenerAdapter() {
            @Override
            public void onSourceResolved(Uri uri) {
                sources[0] = uri;
            }

            @Override
            public void onSourceSetAndPlay(Uri uri, boolean finished) {
                sources[1] = finished ? null : uri;
            }
        };
        AsyncTask2.getInstance().register(EventType.OBSERVER_MVCACHE, listener);
        // The error at 4 s stands for the server dying during playback.
        failAt = 4000;
        VideoPlayActivity activity = open(video(901, "断网", false));
        DuoMvFrg player = startSurface(activity, null);
        // the player has read the first 1500 bytes through the caching proxy
        HttpURLConnection part = (HttpURLConnection) new URL(sources[0].toString()).openConnection();
        part.setRequestProperty("Range", "bytes=0-1499");
        assertEquals(1500, IoUtil.readBytes(part.getInputStream()).length);
        idleFor(3000);
        // The network goes at 3 s, and the error at 4 s falls inside the next 2 s.
        network(false);
        idleFor(2000);
        player = startSurface(activity, player.getVideoView());
        idleFor(1000);
        // The listener is unregistered so it cannot catch events from later tests.
        AsyncTask2.getInstance().unregister(EventType.OBSERVER_MVCACHE, listener);
        // the unfinished cache file plays, from where the network went
        assertEquals(DataSource.toDataSource(activity, sources[1]), lastSource);
        // The played source is the unfinished cache file, as its 1500-byte length shows.
        assertEquals(1500, new File(sources[1].getPath()).length());
        assertTrue(player.getPlayProgress() >= 3000);
    }

    @Test
    public void retryOnTheErrorPageGoesOnFromWhereItStopped() throws Exception {
        failAt = 4000;
        VideoPlayActivity activity = open(video(911, "重试", false));
        DuoMvFrg player = startSurface(activity, null);
        idleFor(3000);
        // the network goes: the player's own retry finds no address and shows the end page
        network(false);
        idleFor(2000);
        // The end page shows because the player's own retry finds no network.
        assertTrue(activity.findViewById(R.id.layout_endpage).isShown());
        network(true);
        activity.findViewById(R.id.btn_retryplay).performClick();
        player = startSurface(activity, player.getVideoView());
        idleFor(1000);
        assertTrue(player.getPlayProgress() >= 3000);
    }

    /**
     * Requires a selected device; reads the named field from the renderer's AV transport service
     * object by reflection and throws if that class has no such field.
     */
    private static Object renderer(String field) throws Exception {
        Service service = DLNAManager.getInstance().getSelectedDevice().getDevice()
                .findService(AVTransportController.AV_TRANSPORT_SERVICE);
        Field f = service.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(service);
    }

    /**
     * Every node gets the same URL and a 60 s duration, matching the length the info provider
     * reports.
     */
    private static MediaNode video(int id, String title, boolean vip) {
        MediaNode node = new MediaNode();
        node.tableId = id;
        node.title = title;
        node.vip = vip;
        node.durationSec = 60;
        node.setUrl(VIDEO_URL);
        return node;
    }

    /**
     * Loads the items under album 300 starting at index 0, so the first item plays; the controller
     * is kept in opened for tearDown.
     */
    private VideoPlayActivity open(MediaNode... items) {
        MediaNode album = new MediaNode();
        album.tableId = 300;
        album.title = "儿歌";
        FilterableList<MediaNode> list = new FilterableList<MediaNode>();
        for (MediaNode item : items) {
            list.add(item);
        }
        PlayerFactory.getPlayer().setPlayList(album, list, 0);
        opened = Robolectric.buildActivity(VideoPlayActivity.class).setup();
        VideoPlayActivity activity = opened.get();
        idle(5);
        return activity;
    }

    /**
     * Replaces the active network info with a WiFi network in either the connected or the
     * disconnected state.
     */
    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Waits for the player's surface other than old (the address comes through the caching proxy)
     * and creates it.
     */
    private static DuoMvFrg startSurface(VideoPlayActivity activity, View old) throws Exception {
        ViewGroup holder = (ViewGroup) activity.findViewById(R.id.mv_video_holder);
        // Tries up to 250 rounds of 20 ms, about 5 s, until the holder has a child other than old.
        for (int i = 0; i < 250 && (holder.getChildCount() == 0 || holder.getChildAt(0) == old); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        SurfaceView surface = (SurfaceView) holder.getChildAt(0);
        assertNotNull(surface);
        SurfaceHolder surfaceHolder = surface.getHolder();
        // Robolectric never creates surfaces itself, so each registered callback is told the
        // surface now exists; the player waits for that before it starts.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surfaceHolder);
        }
        idle(5);
        // The player fragment sits in a different container from the surface holder.
        return (DuoMvFrg) activity.getSupportFragmentManager().findFragmentById(R.id.melnodex_player_holder);
    }

    /**
     * Each round runs due tasks and then sleeps 20 ms, so work posted from other threads can
     * arrive; an interrupt ends the rounds early.
     */
    private static void idle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
        // Five more rounds pick up tasks that background threads posted after the clock moved.
        idle(5);
    }
}
