/*
 * UI tests of the main screen: the four tabs, the theme from the server config, menu toggles that
 * outlive a restart, the settings and sleep pages, feedback and exit. Each test builds a fresh
 * MainActivity. Clicks that open pages commit fragment changes on the main looper, so tests run
 * idle() before reading top(). top() returns whatever fragment currently fills the
 * app_child_layout container, or null if it is empty.
 */
package com.melnodex.child.story.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.media.PlayService;
import com.melnodex.child.story.ui.action.SleepTimer;
import com.melnodex.child.story.ui.fragment.FeedbackFrg;
import com.melnodex.child.story.ui.fragment.MenuFragment;
import com.melnodex.child.story.ui.fragment.MenuSleepSetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTestBase {

    /**
     * Runs only the tasks already due, without moving the clock; that is enough for fragment
     * transactions posted by a click.
     */
    private static void idle() {
        ShadowLooper.shadowMainLooper().idle();
    }

    private static Fragment top(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.app_child_layout);
    }

    @Test
    public void fourTabsEachShowTheirPage() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) a.findViewById(R.id.main_tab_panel);
        // The loop below relies on exactly four tabs whose order matches names.
        assertEquals(4, tabs.getChildCount());
        String[] names = {"宝宝看", "宝宝听", "宝宝学", "淘多多"};
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            idle();
            // Each page is found by a tag equal to its tab's label, so the names array must follow
            // the panel's child order.
            Fragment page = a.getSupportFragmentManager().findFragmentByTag(names[i]);
            assertNotNull(names[i], page);
            assertTrue(names[i], page.isVisible());
        }
    }

    // the stand-in's config carries a dark theme with a grey navigation panel
    @Test
    public void themeOfTheServerConfigReachesTheTabs() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The panel is found as the parent of the navigation menu icon; the theme colours that
        // parent.
        final View panel = (View) a.findViewById(R.id.iv_nav_menu).getParent();
        // The config arrives asynchronously, so the colour is polled through the base class's
        // waitFor; the cast requires a ColorDrawable background.
        waitFor(() -> ((ColorDrawable) panel.getBackground()).getColor() == Color.parseColor("#888888"));
        assertEquals(Color.parseColor("#888888"), ((ColorDrawable) panel.getBackground()).getColor());
        // Masking with the light-status-bar flag gives 0 only when the flag is cleared.
        assertEquals(0, a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void menuTogglesSurviveRestart() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // Each click flips one setting. After the restart, wifi-only and night mode read checked
        // and welcome sound reads unchecked, so welcome sound must default to on.
        a.findViewById(R.id.btn_wifi_only).performClick();
        a.findViewById(R.id.btn_night_mode).performClick();
        a.findViewById(R.id.btn_welcome_sound).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.night_mask).getVisibility());
        // The first activity is destroyed before the second is built, so the second can only get
        // the settings from stored state.
        c.pause().stop().destroy();

        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((CompoundButton) b.findViewById(R.id.wifi_only_tbtn)).isChecked());
        assertTrue(((CompoundButton) b.findViewById(R.id.night_mode_tbtn)).isChecked());
        assertFalse(((CompoundButton) b.findViewById(R.id.welcome_sound_tbtn)).isChecked());
        assertEquals(View.VISIBLE, b.findViewById(R.id.night_mask).getVisibility());
    }

    @Test
    public void settingsAndSleepPagesOpen() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.btn_go_setting).performClick();
        idle();
        assertTrue(top(a) instanceof MenuFragment);
        top(a).getView().findViewById(R.id.menu_sleep_set).performClick();
        idle();
        assertTrue(top(a) instanceof MenuSleepSetFragment);
        top(a).getView().findViewById(R.id.sleep_10).performClick();
        // SleepTimer is a shared singleton; it is cancelled so its countdown cannot reach later
        // tests.
        assertEquals(10, SleepTimer.getInstance().getMinutes());
        SleepTimer.getInstance().cancel();
    }

    @Test
    public void feedbackReachesServerAndEmptyOneIsRefused() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.btn_feed_back).performClick();
        idle();
        assertTrue(top(a) instanceof FeedbackFrg);
        View page = top(a).getView();
        // The first submit has an empty field and must be refused with a toast.
        page.findViewById(R.id.tv_btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_fb_content)).setText("想听更多故事");
        page.findViewById(R.id.tv_btn_submit).performClick();
        // The success toast comes before the server is known to have the request, so the server's
        // log is polled below.
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        boolean received = false;
        // Polls at most 50 times at 100 ms, about 5 s, until any logged request contains both
        // "feedback" and the encoded text.
        for (int i = 0; i < 50 && !received; i++) {
            Thread.sleep(100);
            for (String r : StubServer.requests()) {
                received |= r.contains("feedback") && r.contains("%E6%83%B3%E5%90%AC");
            }
        }
        assertTrue(StubServer.requests().toString(), received);
    }

    @Test
    public void exitStopsPlaybackAndEndsTheApp() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        a.findViewById(R.id.btn_app_exit).performClick();
        // Exit must stop PlayService before killing the process.
        assertEquals(PlayService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // ShadowProcess only records the kill of the test's own pid, so the JVM keeps running.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
