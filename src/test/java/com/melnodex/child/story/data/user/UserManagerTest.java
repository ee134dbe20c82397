package com.melnodex.child.story.data.user;

import com.melnodex.base.util.AppPrefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopStandIn() {
        StubServer.stop();
    }

    private static long devRequests() {
        return StubServer.requests().stream().filter(r -> r.contains("action=dev")).count();
    }

    @Test
    public void newInstallRegistersDeviceUserAndRestoresItOnNextStart() throws Exception {
        // a new install: no saved user
        UserManager.getInstance().logout();
        AppPrefs.putString("key_cur_user", "");

        UserManager first = UserManager.getInstance();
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
        assertEquals(registered, devRequests());
    }
}
