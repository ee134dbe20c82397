package com.gallavia.base.net;

import static org.junit.Assert.assertEquals;

import com.gallavia.base.AppContext;
import com.gallavia.base.bean.KSong;
import com.gallavia.base.net.resp.RespBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Before
    public void startServer() throws Exception {
        StubServer.startAsProxy(new File("stubs/server/data"));
        AppContext.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void hotSongsAndSearchComeBackAsSongs() {
        UrlConfigManager urls = UrlConfigManager.getInstance();
        List<KSong> hot = ApiClient.getApi().hotSongs(urls.getUrl(UrlConstants.HOT_HOT_SONG), 0, 20)
                .toBlocking().first().getResult();
        assertEquals("小星星", hot.get(0).getName());

        RespBody.SearchSong found = ApiClient.getApi()
                .searchSong(urls.getUrl(UrlConstants.SEARCH_SONG), "老虎", 0, 20).toBlocking().first();
        assertEquals(1, found.getResult().size());
        assertEquals("s2", found.getResult().get(0).getMid());
    }
}
