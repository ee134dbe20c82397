/*
 * Robolectric tests of the network layer against a stub server, started as the JVM's proxy and
 * serving files under stubs/server/data. Each test starts the server afresh. The after-hook stops
 * it and resets the state held by shared singletons, the URL map and the cached loader's listener.
 * Asynchronous results are awaited with waitFor, which drives the main looper. The tests cover
 * loading the URL config, downloading a backing track into the cache and recording it in the
 * database, and two API calls answered as song lists.
 */
package com.gallavia.base.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallavia.base.AppContext;
import com.gallavia.base.bean.KBanZou;
import com.gallavia.base.bean.KSong;
import com.gallavia.base.download.CachedFileLoader;
import com.gallavia.base.net.resp.RespBody;
import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.util.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Before
    public void startServer() throws Exception {
        // The proxy must be up before any request goes out; the application context is then given
        // to AppContext for code that needs one.
        StubServer.startAsProxy(new File("stubs/server/data"));
        AppContext.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        StubServer.stop();
        // These singletons live on across tests in one JVM, so without this reset the config test
        // could count entries left by another test.
        UrlConfigManager.getInstance().urlMap.clear();
        CachedFileLoader.getInstance().setListener(null);
    }

    /**
     * Polls every 10 ms for up to 15 s and idles the main looper each round so callbacks posted to
     * it run; on timeout it returns silently and leaves the next assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void urlConfigLoadsFromTheServer() throws Exception {
        final UrlConfigManager urls = UrlConfigManager.getInstance();
        urls.refresh();
        // Waits until the map holds exactly ten entries, the count the stub's config serves, then
        // checks one mapping.
        waitFor(() -> urls.urlMap.size() == 10);
        assertEquals(10, urls.urlMap.size());
        assertEquals("http://api.songservice.example/api/banzou/detail.php?type=all",
                urls.urlMap.get(UrlConstants.SEARCH_SONG_BANZOU));
    }

    @Test
    public void backingTrackDownloadsToCacheIsRecordedAndRecentPlayUpdates() throws Exception {
        DatabaseManager db = DatabaseManager.getInstance();
        db.init(RuntimeEnvironment.getApplication());
        final KSong song = new KSong();
        song.setMid("s1");
        song.setBanzou_mid("b1");
        final KBanZou[] banzou = new KBanZou[1];
        // The result goes into a one-element array so the waitFor lambda can read it; an error
        // leaves it null and the wait runs out.
        song.queryBanZou(new KSong.OnBanZouQueryFinishListener() {
            public void onFinish(KBanZou found) {
                banzou[0] = found;
            }

            public void onError(String message) {
            }
        });
        waitFor(() -> banzou[0] != null);
        final File[] loaded = new File[1];
        CachedFileLoader.getInstance().setListener(new CachedFileLoader.FileLoadListener() {
            public void onFileLoaded(File localFile) {
                loaded[0] = localFile;
            }

            public void onLoadFailed(String message) {
            }
        });
        // The downloaded copy must match the stub's b1.mp3 byte for byte.
        CachedFileLoader.getInstance().load(banzou[0].getPathWithCacheParam());
        waitFor(() -> loaded[0] != null);
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/files/ksong/b1.mp3").toPath()),
                Files.readAllBytes(loaded[0].toPath()));

        // The local path is set before the sheet is built so that the stored row carries it; b1 is
        // the key it is loaded back by.
        banzou[0].setLocalPath(loaded[0].getPath());
        db.getBanZouDownloadSheetDao().insertOrReplace(banzou[0].toBanZouDownloadSheet());
        assertEquals(loaded[0].getPath(), db.getBanZouDownloadSheetDao().load("b1").getLocalPath());

        // Setting the flag asks checkAndUpdateRecentPlaySheet to write the recent-play row; the
        // wait ends once the flag clears, and the row under s1 must then hold the song's name.
        song.setNeedUpdateRecentPlaySheet(true);
        song.checkAndUpdateRecentPlaySheet();
        waitFor(() -> !song.isNeedUpdateRecentPlaySheet());
        assertEquals("小星星", db.getSongRecentPlaySheetDao().load("s1").getName());
    }

    @Test
    public void hotSongsAndSearchComeBackAsSongs() {
        UrlConfigManager urls = UrlConfigManager.getInstance();
        // The model is a field of a shared singleton, so it is saved here and put back after the
        // check; the value contains a space so its encoding can be seen as %20 in the logged
        // request.
        String model = DeviceInfo.getInstance().model;
        DeviceInfo.getInstance().model = "Galaxy S9";
        // toBlocking().first() blocks the calling thread until the first emission, so no looper
        // polling is needed here.
        List<KSong> hot = ApiClient.getApi().hotSongs(urls.getUrl(UrlConstants.HOT_HOT_SONG), 0, 20)
                .toBlocking().first().getResult();
        assertEquals("小星星", hot.get(0).getName());
        // the device model arrives encoded once
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.contains("&model=Galaxy%20S9&")));
        DeviceInfo.getInstance().model = model;

        // The search must come back with exactly one song, s2.
        RespBody.SearchSong found = ApiClient.getApi()
                .searchSong(urls.getUrl(UrlConstants.SEARCH_SONG), "老虎", 0, 20).toBlocking().first();
        assertEquals(1, found.getResult().size());
        assertEquals("s2", found.getResult().get(0).getMid());
    }
}
