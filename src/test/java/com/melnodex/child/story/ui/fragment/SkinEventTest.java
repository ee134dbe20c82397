package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.ThemeConfig;
import com.melnodex.child.story.message.event.SkinEvents;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.frg.user.UserPagesTest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SkinEventTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    // the stand-in's config carries a dark theme with a grey navigation panel
    @Test
    public void themeOfTheServerConfigReachesTheTabs() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View panel = (View) a.findViewById(R.id.iv_nav_menu).getParent();
        UserPagesTest.waitFor(() -> ((ColorDrawable) panel.getBackground()).getColor() == Color.parseColor("#888888"));
        assertEquals(Color.parseColor("#888888"), ((ColorDrawable) panel.getBackground()).getColor());
        assertEquals(0, a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // the App installs the default bus with EventBusIndex; its entry names the handler
    @Test
    public void skinEventReachesIndexedSubscriber() throws Exception {
        StudyHomeFrg frg = new StudyHomeFrg();
        EventBus.getDefault().register(frg);
        EventBus.getDefault().post(new SkinEvents.SkinReadyEvent(
                ThemeConfig.fromJson(new JSONObject("{\"welimg\":\"a.png\",\"lighthheme\":0}"))));
        assertFalse(frg.useSkinLoading());
        EventBus.getDefault().post(new SkinEvents.SkinReadyEvent(
                ThemeConfig.fromJson(new JSONObject("{\"welimg\":\"a.png\",\"lighthheme\":1}"))));
        assertTrue(frg.useSkinLoading());
        EventBus.getDefault().unregister(frg);
    }
}
