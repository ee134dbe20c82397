/*
 * Covers the user lifecycle against StubServer: a fresh install registers a device user once and
 * restores it on the next start. A WeChat login from the Mine tab header is kept across a restart.
 * logout ends the in-memory session while the saved user survives, and the next getInstance reads
 * it back; the tests use this pair as an app restart.
 */
package com.melnodex.child.story.data.user;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.fragment.MineTabFrg;
import com.melnodex.child.story.ui.frg.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest extends StandInTestBase {

    private static long devRequests() {
        // Counts logged requests carrying action=dev, so a second registration would raise the
        // count.
        return StubServer.requests().stream().filter(r -> r.contains("action=dev")).count();
    }

    @Test
    public void newInstallRegistersDeviceUserAndRestoresItOnNextStart() throws Exception {
        // a new install: no saved user
        UserManager.getInstance().logout();
        // Clearing the saved user as well as logging out makes the next getInstance start with no
        // user at all.
        AppPrefs.putString("key_cur_user", "");

        UserManager first = UserManager.getInstance();
        // Registration completes asynchronously; the loop idles the main looper every 10 ms for up
        // to 10 s until a user appears.
        long end = System.currentTimeMillis() + 10000;
        while (first.getCurrentUser() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        long uid = first.getCurrentUser().getUserId();
        assertTrue(uid > 0);
        long registered = devRequests();

        first.logout();
        UserManager next = UserManager.getInstance();
        assertEquals(uid, next.getCurrentUser().getUserId());
        // An unchanged count shows the restored user came from saved data, not from a new
        // registration.
        assertEquals(registered, devRequests());
    }

    private static boolean avatarFetched() {
        // True once any logged request fetched the WeChat user's avatar image from the image host.
        return StubServer.requests().stream().anyMatch(r -> r.startsWith("GET http://img.kidsapp.example/avatar/stub-weixin.png"));
    }

    private static View mineHeader() {
        // Builds MainActivity, shows a new MineTabFrg in the app child layout and idles the main
        // looper so the fragment has its view before it is returned.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineTabFrg mine = new MineTabFrg();
        FragmentNavigator.showFragment(a, R.id.app_child_layout, mine);
        ShadowLooper.idleMainLooper();
        return mine.getView();
    }

    @Test
    public void loginFromMineHeaderShowsNameAndAvatarAfterRestart() throws Exception {
        // a new user: not the one an earlier class logged in
        UserManager.getInstance().logout();
        AppPrefs.putString("key_cur_user", "");
        View header = mineHeader();
        // a new user: the device user is registered, the header still asks to log in
        UserPagesTest.waitFor(() -> UserManager.getInstance().getCurrentUser() != null);
        TextView name = (TextView) header.findViewById(R.id.tv_user_name);
        assertEquals("点击登录", name.getText().toString());
        // Tapping the avatar opens the login popup; the latest popup window is then the one whose
        // WeChat button is clicked.
        header.findViewById(R.id.login_usr_iv).performClick();
        PopupWindow login = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        login.getContentView().findViewById(R.id.login_wx_btn).performClick();
        // The name text and the avatar fetch both arrive asynchronously, so the wait covers both.
        UserPagesTest.waitFor(() -> "微信用户".equals(name.getText().toString()) && avatarFetched());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("微信用户", name.getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.mine_login_btn).getVisibility());
        assertTrue(avatarFetched());

        // the app ends and starts again
        UserManager.getInstance().logout();
        header = mineHeader();
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("微信用户", ((TextView) header.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(Platform.WEIXIN, UserManager.getInstance().getCurrentUser().getPlatform());
        UserManager.getInstance().logout();
    }
}
