package com.melnodex.child.story.api;

import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.core.cache.CacheManager;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.download.HttpResult;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    static int port;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // startAsProxy returns the port it listens on.
        port = StubServer.startAsProxy(new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopStandIn() {
        StubServer.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void appStartFillsConfigFromStandIn() throws Exception {
        // No request is made here: the app's own start fills the config, so the test only waits
        // for the VIP setting to turn on.
        waitFor(() -> AppConfig.VIP_CONF.isEnabled());
        assertTrue(AppConfig.AD_ENABLE);
        assertEquals(1, AppConfig.VIP_CONF.getMode());
        assertTrue(AppConfig.SHARE_CONF.useServerWebShare());
    }

    @Test
    public void contentListComesPageByPageAndRepeatIsServedFromCache() throws Exception {
        CacheManager.getInstance().flush();
        MediaNode songs = new MediaNode(15, 1, "热门儿歌", "");
        List<JSONObject> fetched = new ArrayList<>();
        List<JSONObject> cached = new ArrayList<>();
        RequestManager rm = RequestManager.getInstance();
        // Arguments: the request, a listener for the cached answer, a flag, a listener for the
        // fetched answer and no error listener.
        rm.request(ServerApi.getContentList(songs, 0, 3), (JSONObject j) -> cached.add(j), true,
                (JSONObject j) -> fetched.add(j), null);
        waitFor(() -> fetched.size() == 1);
        // Page 1 must differ from page 0 in its first name, which shows the page number reaches
        // the server.
        rm.request(ServerApi.getContentList(songs, 1, 3), (JSONObject j) -> cached.add(j), true,
                (JSONObject j) -> fetched.add(j), null);
        waitFor(() -> fetched.size() == 2);
        // The request count after two fetches; the repeat of page 0 must leave it unchanged.
        int served = StubServer.requests().size();

        // Same page 0 as the first call, so it is answered from the cache: cached grows to one
        // entry while fetched stays at two.
        rm.request(ServerApi.getContentList(songs, 0, 3), (JSONObject j) -> cached.add(j), true,
                (JSONObject j) -> fetched.add(j), null);
        waitFor(() -> cached.size() == 1);

        assertNotEquals(firstName(fetched.get(0)), firstName(fetched.get(1)));
        assertEquals(firstName(fetched.get(0)), firstName(cached.get(0)));
        assertEquals(2, fetched.size());
        assertEquals(served, StubServer.requests().size());
    }

    @Test
    public void errorListenerRunsWhenStandInIsStopped() throws Exception {
        StubServer.stop();
        try {
            HttpResult[] error = new HttpResult[1];
            RequestManager.getInstance().execute(ServerApi.getAppUpdate(), (JSONObject j) -> fail(),
                    e -> error[0] = e);
            waitFor(() -> error[0] != null);
            assertFalse(error[0].isSuccess());
        } finally {
            // Restarted in finally on the saved port, so later tests in the class still find it
            // even when an assertion here fails.
            StubServer.start(port, new File("stubs/server/data"));
        }
    }

    private static String firstName(JSONObject page) throws Exception {
        return page.getJSONArray("list").getJSONObject(0).getString("name");
    }
}
