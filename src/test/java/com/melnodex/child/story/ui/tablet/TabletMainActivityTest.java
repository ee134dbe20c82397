/*
 * Robolectric tests that drive the tablet main activity on a 1280x800 landscape screen, with a
 * stub server started as a proxy over the files in stubs/server/data and the shadow media player
 * reporting 60-second media. Each test clicks tabs, list rows, play-bar buttons and popups, moves
 * the main looper forward, and polls with waitFor until the screen text, the player state or the
 * server's recorded requests match. setUp must bind the play service and clear the player manager
 * singleton before the activity is built. tearDown dismisses the shared popups, releases the
 * player and stops the server, because these singletons outlive each test.
 */
package com.melnodex.child.story.ui.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.media.PlayService;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.action.SleepTimer;
import com.melnodex.child.story.ui.activity.VideoPlayActivity;
import com.melnodex.child.story.ui.tablet.popup.AboutPopup;
import com.melnodex.child.story.ui.tablet.popup.ClearCachePopup;
import com.melnodex.child.story.ui.tablet.popup.DeletePopup;
import com.melnodex.child.story.ui.tablet.popup.MorePopup;
import com.melnodex.child.story.ui.tablet.popup.PlayModePopup;
import com.melnodex.child.story.ui.tablet.popup.PlaylistPopup;
import com.melnodex.child.story.ui.tablet.popup.QuitPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TabletMainActivityTest {

    private TabletMainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is started first so that any request the activity makes while it is being
        // built reaches the stub data.
        StubServer.startAsProxy(new File("stubs/server/data"));
        // Every data source gets MediaInfo(60000, 0): a 60000 ms duration and no preparation
        // delay. The seek check's "01:00" total and its 30000 ms midpoint rest on this duration.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Application app = RuntimeEnvironment.getApplication();
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        // The real service's binder is registered for the PlayService component, so a bindService
        // call from the activity connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        // the shared manager keeps an earlier class's application, where this service isn't bound
        Field manager = PlayerManager.class.getDeclaredField("instance");
        // The field is private and static, so reflection is needed. Setting it with a null
        // receiver clears the static value, and the next getInstance builds a fresh manager.
        manager.setAccessible(true);
        manager.set(null, null);
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and are laid out before any test looks them up.
        activity = Robolectric.buildActivity(TabletMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // the drop-down popups are shared: none stays shown on this activity's window into the
        // next test, whose setup would lay it out with no application
        PlaylistPopup.getInstance(activity).dismiss();
        PlayModePopup.getInstance(activity).dismiss();
        MorePopup.getInstance(activity).dismiss();
        // Playback is released before the server stops, so no playing item outlives the test that
        // started it.
        PlayerManager.getInstance(activity).release(false);
        StubServer.stop();
    }

    /**
     * Polls up to 300 times. Each round sleeps 30 ms of real time so background threads can
     * progress, then advances the main looper 50 ms of fake time so posted callbacks run. The
     * worst case is about 9 s real and 15 s looper time, and the final assert turns a timeout into
     * a test failure.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(30);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.call());
    }

    /**
     * Walks the view tree depth-first and appends each TextView's text followed by '|'. EditTexts
     * and buttons count too, because they are TextViews. Two TextViews reading "a" and "b" give
     * "a|b|", so contains() finds a label anywhere under the view.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * findFragmentByTag returns null for a tab never opened, so tests click the tab and idle
     * before calling this.
     */
    private View tab(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void startShowsFiveSideTabs() {
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.navigator_tab_container);
        // The side navigator must hold exactly five tab children, and the cartoon fragment is the
        // one visible at start.
        assertEquals(5, tabs.getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("cartoon").isVisible());
    }

    @Test
    public void cartoonTabListsCollectionsAndTheirVideos() throws Exception {
        final View page = tab("cartoon");
        // Waits until the first episode's row text is on screen before reading the collection
        // list.
        waitFor(() -> texts(page).contains("1. 小恐龙 第1集"));
        assertTrue(texts(page.findViewById(R.id.module_recycler_view)).contains("数字宝宝"));

        ((RecyclerView) page.findViewById(R.id.module_contain)).getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("小恐龙 第2集", PlayerFactory.getPlayer().getCurrentVideo().title);
    }

    @Test
    public void songTabFiltersAndATapPlaysWithTheTitleInThePlayBar() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.navigator_tab_container)).getChildAt(1).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        final View page = tab("song");
        page.findViewById(R.id.condition_select_boy).performClick();
        page.findViewById(R.id.condition_select_age_1).performClick();
        // the labels read on the white page, checked or not
        assertTrue(((TextView) page.findViewById(R.id.condition_select_boy)).getCurrentTextColor() != Color.WHITE);
        assertTrue(((TextView) page.findViewById(R.id.condition_select_girl)).getCurrentTextColor() != Color.WHITE);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.module_contain);
        // The two filter clicks are confirmed through the query string the stub server recorded,
        // before the list content is checked.
        waitFor(() -> StubServer.requests().toString().contains("listid=15&grade=1_0"));
        // The list is only trusted once it holds more than one item and the expected title is
        // drawn.
        waitFor(() -> list.getAdapter().getItemCount() > 1 && texts(list).contains("小星星"));

        list.getChildAt(0).performClick();
        final TextView title = (TextView) activity.findViewById(R.id.tablet_item_title);
        waitFor(() -> "小星星".equals(title.getText().toString()));
        // the play bar's lyric highlights the line of the position
        final View lyric = activity.findViewById(R.id.tablet_lyric_view);
        waitFor(() -> "小星星".equals(highlighted(lyric)));
        // Six seconds of looper time let the shadowed player's position advance, so the highlight
        // can move on to the next lyric line.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(6000));
        waitFor(() -> "一闪一闪亮晶晶".equals(highlighted(lyric)));
    }

    /** The line a lyric view draws in its highlight colour. */
    private static String highlighted(View view) {
        // Draws the view onto a Canvas subclass that only records text. It keeps the first
        // drawText whose paint colour, with alpha masked off by & 0xffffff, equals 0x00d3de. Later
        // calls in that colour are ignored once the builder is non-empty, and if no text is drawn
        // in that colour the result is "".
        final StringBuilder line = new StringBuilder();
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if ((paint.getColor() & 0xffffff) == 0x00d3de && line.length() == 0) {
                    line.append(text);
                }
            }
        });
        return line.toString();
    }

    @Test
    public void storyTabPlaysAndThePlayBarAndPlaylistControlIt() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.navigator_tab_container)).getChildAt(2).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        final View page = tab("story");
        page.findViewById(R.id.condition_select_girl).performClick();
        page.findViewById(R.id.condition_select_age_3).performClick();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.module_contain);
        // As with the song tab, the girl and age-3 filters must reach the request before the rows
        // are read.
        waitFor(() -> StubServer.requests().toString().contains("listid=68&grade=2_2"));
        waitFor(() -> list.getAdapter().getItemCount() > 1 && texts(list).contains("小红帽"));
        list.getChildAt(0).performClick();
        final TextView title = (TextView) activity.findViewById(R.id.tablet_item_title);
        final PlayerManager player = PlayerManager.getInstance(activity);
        // Tapping row 0 must both set the title and start playback, so both are polled together.
        waitFor(() -> "三只小猪".equals(title.getText().toString()) && player.isPlaying());

        // The same button pauses and then resumes, and each click is confirmed by the player state
        // flipping.
        activity.findViewById(R.id.tablet_play_pause_btn).performClick();
        waitFor(() -> !player.isPlaying());
        activity.findViewById(R.id.tablet_play_pause_btn).performClick();
        waitFor(player::isPlaying);
        // Next and previous are checked as a round trip: "小红帽" after next, and back to "三只小猪"
        // after previous.
        activity.findViewById(R.id.tablet_play_next_btn).performClick();
        waitFor(() -> "小红帽".equals(title.getText().toString()));
        activity.findViewById(R.id.tablet_play_pre_btn).performClick();
        waitFor(() -> "三只小猪".equals(title.getText().toString()));

        final SeekBar seekBar = (SeekBar) activity.findViewById(R.id.tablet_player_seekbar);
        // A drag is simulated by calling the controller's SeekBar callbacks around setProgress, in
        // the order a touch would.
        activity.playController.onStartTrackingTouch(seekBar);
        seekBar.setProgress(100);
        activity.playController.onStopTrackingTouch(seekBar);
        final TextView time = (TextView) activity.findViewById(R.id.tablet_item_time);
        // With the 60000 ms duration, progress 100 must land at or after 30000 ms. The label must
        // then read 00:3x | 01:00, with x any digit.
        waitFor(() -> player.getCurrentPosition() >= 30000 && seekBar.getProgress() >= 100
                && time.getText().toString().matches("00:3\\d \\| 01:00"));

        activity.findViewById(R.id.tablet_play_list).performClick();
        PlaylistPopup popup = PlaylistPopup.getInstance(activity);
        assertTrue(popup.isShowing());
        ((ListView) popup.getContentView().findViewById(R.id.tablet_data_view)).performItemClick(null, 3, 3);
        waitFor(() -> "司马光砸缸".equals(title.getText().toString()));
    }

    @Test
    public void mineTabListsRecentDownloadsAndFavouritesAndALongPressDeletes() throws Exception {
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.navigator_tab_container);
        tabs.getChildAt(1).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        final View song = tab("song");
        final RecyclerView songs = (RecyclerView) song.findViewById(R.id.module_contain);
        waitFor(() -> texts(songs).contains("两只老虎"));
        // Row 0 is downloaded, row 1 is played, and then the song page's collect button is
        // pressed; the mine tab is later checked for these.
        songs.getChildAt(0).findViewById(R.id.content_download).performClick();
        songs.getChildAt(1).performClick();
        song.findViewById(R.id.title_layout_collect).performClick();
        waitFor(() -> "两只老虎".equals(((TextView) activity.findViewById(R.id.tablet_item_title)).getText().toString()));

        // Child 3 opens the fragment tagged "mine".
        tabs.getChildAt(3).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        final View mine = tab("mine");
        final RecyclerView albums = (RecyclerView) mine.findViewById(R.id.module_recycler_view);
        final RecyclerView rows = (RecyclerView) mine.findViewById(R.id.module_contain);
        waitFor(() -> texts(albums).contains("热门儿歌") && texts(rows).contains("两只老虎"));
        // Selecting the second album must swap the rows: "小星星" appears and "两只老虎" is gone.
        albums.getChildAt(1).performClick();
        waitFor(() -> texts(rows).contains("小星星") && !texts(rows).contains("两只老虎"));

        int row = 0;
        // The row holding "小星星" has no fixed position, so the rows are scanned. The check at the
        // wait above ensures the loop stops before getChildAt runs out of rows.
        while (!texts(rows.getChildAt(row)).contains("小星星")) {
            row++;
        }
        rows.getChildAt(row).performLongClick();
        DeletePopup popup = DeletePopup.getInstance(activity);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popup_layout_delete_sure).performClick();
        // Runs the posted work queued by the confirm click before the rows are checked.
        ShadowLooper.shadowMainLooper().idle();
        assertFalse(texts(rows).contains("小星星"));
        // The deletion must also be gone from the stored favourite songs, not only from the list
        // on screen.
        for (MediaNode n : FavoriteManager.getInstance().loadSongs()) {
            assertFalse("小星星".equals(n.title));
        }
        song.findViewById(R.id.title_layout_collect).performClick(); // the favourite goes again, for other tests
    }

    @Test
    public void searchTabShowsHotWordsResultsAndTheMoreVideosPanel() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.navigator_tab_container)).getChildAt(4).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        final View page = tab("search");
        // Before any query, the search page's hot-word list must show a known title.
        waitFor(() -> texts(page.findViewById(R.id.module_recycler_view)).contains("三只小猪"));

        EditText edit = (EditText) page.findViewById(R.id.search_head_edit);
        edit.setText("恐龙");
        // Only an Enter key-down is dispatched, and it alone must start the search for "恐龙".
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        final RecyclerView results = (RecyclerView) page.findViewById(R.id.module_contain);
        waitFor(() -> texts(results).contains("小恐龙 第2集"));

        final ViewGroup header = (ViewGroup) page.findViewById(R.id.content_header_grid_view);
        waitFor(() -> texts(header).contains("小恐龙"));
        // 48 dp converted to pixels with the display density. The first header item must be at
        // least that wide and that tall.
        float touch = 48 * activity.getResources().getDisplayMetrics().density;
        assertTrue(header.getChildAt(0).getWidth() >= touch && header.getChildAt(0).getHeight() >= touch);
        header.getChildAt(0).findViewById(R.id.search_header_item_layout).performClick();
        final View panel = page.findViewById(R.id.module_more_video_content);
        waitFor(() -> panel.isShown() && texts(panel).contains("小恐龙 第1集"));
    }

    @Test
    public void backShowsTheQuitPopupAndItsConfirmExits() {
        // Calls onKeyDown directly with a back key-down instead of dispatching the key through the
        // window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        QuitPopup popup = QuitPopup.getInstance(activity);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
        assertTrue(activity.isFinishing());
        // Confirming the quit dialog also stops PlayService, which shows up as the next
        // stopped-service intent.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(PlayService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void playModePopupSetsTheMode() {
        activity.findViewById(R.id.tablet_lyric_playmode).performClick();
        PlayModePopup popup = PlayModePopup.getInstance(activity);
        assertTrue(popup.isShowing());
        // Choosing the stop-after-5 option sets the sleep timer's stop count to 5 and closes the
        // popup.
        popup.getContentView().findViewById(R.id.tablet_play_mode_stop_5_btn).performClick();
        assertEquals(5, SleepTimer.getInstance().getStopCount());
        assertFalse(popup.isShowing());

        activity.findViewById(R.id.tablet_lyric_playmode).performClick();
        // The second click reopens the same popup instance. Single mode resets the stop count to 0
        // and sets PlaybackState.mPlayMode to 1.
        popup.getContentView().findViewById(R.id.tablet_play_mode_single_btn).performClick();
        assertEquals(0, SleepTimer.getInstance().getStopCount());
        assertEquals(1, PlaybackState.mPlayMode);
    }

    @Test
    public void moreClearsTheCacheAndShowsAbout() throws Exception {
        File cached = new File(activity.getCacheDir(), "cached.tmp");
        // setLength makes a file of exactly 1024*1024 bytes, so the cleared-cache toast reads
        // "1.0M".
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            f.setLength(1024 * 1024);
        }
        activity.findViewById(R.id.tablet_playctr_more).performClick();
        // Goes through the more popup's clear entry and then the confirm button of the clear-cache
        // popup.
        MorePopup.getInstance(activity).getContentView().findViewById(R.id.tablet_more_popup_clear).performClick();
        ClearCachePopup.getInstance(activity).getContentView().findViewById(R.id.popup_layout_clear_cache_sure).performClick();
        assertEquals("已清除1.0M缓存", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        activity.findViewById(R.id.tablet_playctr_more).performClick();
        MorePopup.getInstance(activity).getContentView().findViewById(R.id.tablet_more_popup_about).performClick();
        AboutPopup about = AboutPopup.getInstance(activity);
        assertTrue(about.isShowing());
        // The about popup's text must include the app name from resources.
        assertTrue(texts(about.getContentView()).contains(activity.getString(R.string.app_name)));
    }
}
