package com.melnodex.child.story.ui.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.media.PlayService;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.action.SleepTimer;
import com.melnodex.child.story.ui.tablet.popup.ClearCachePopup;
import com.melnodex.child.story.ui.tablet.popup.MorePopup;
import com.melnodex.child.story.ui.tablet.popup.PlayModePopup;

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
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TabletMainActivityTest {

    private TabletMainActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Application app = RuntimeEnvironment.getApplication();
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        activity = Robolectric.buildActivity(TabletMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        PlayerManager.getInstance(activity).release(false);
        StubServer.stop();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(30);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.call());
    }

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

    private View tab(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void startShowsFiveSideTabs() {
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.navigator_tab_container);
        assertEquals(5, tabs.getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("cartoon").isVisible());
    }

    @Test
    public void cartoonTabListsCollectionsAndTheirVideos() throws Exception {
        final View page = tab("cartoon");
        waitFor(() -> texts(page).contains("1. 小恐龙 第1集"));
        assertTrue(texts(page.findViewById(R.id.module_recycler_view)).contains("数字宝宝"));
    }

    @Test
    public void songTabFiltersAndATapPlaysWithTheTitleInThePlayBar() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.navigator_tab_container)).getChildAt(1).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300));
        final View page = tab("song");
        page.findViewById(R.id.condition_select_boy).performClick();
        page.findViewById(R.id.condition_select_age_1).performClick();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.module_contain);
        waitFor(() -> StubServer.requests().toString().contains("listid=15&grade=1_0"));
        waitFor(() -> texts(list).contains("小星星"));

        list.getChildAt(0).performClick();
        final TextView title = (TextView) activity.findViewById(R.id.tablet_item_title);
        waitFor(() -> "小星星".equals(title.getText().toString()));
    }

    @Test
    public void playModePopupSetsTheMode() {
        activity.findViewById(R.id.tablet_lyric_playmode).performClick();
        PlayModePopup popup = PlayModePopup.getInstance(activity);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.tablet_play_mode_stop_5_btn).performClick();
        assertEquals(5, SleepTimer.getInstance().getStopCount());
        assertFalse(popup.isShowing());

        activity.findViewById(R.id.tablet_lyric_playmode).performClick();
        popup.getContentView().findViewById(R.id.tablet_play_mode_single_btn).performClick();
        assertEquals(0, SleepTimer.getInstance().getStopCount());
        assertEquals(1, PlaybackState.mPlayMode);
    }

    @Test
    public void moreClearCacheClearsAndSaysSo() throws Exception {
        File cached = new File(activity.getCacheDir(), "cached.tmp");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            f.setLength(1024 * 1024);
        }
        activity.findViewById(R.id.tablet_playctr_more).performClick();
        MorePopup.getInstance(activity).getContentView().findViewById(R.id.tablet_more_popup_clear).performClick();
        ClearCachePopup.getInstance(activity).getContentView().findViewById(R.id.popup_layout_clear_cache_sure).performClick();
        assertEquals("已清除1.0M缓存", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }
}
