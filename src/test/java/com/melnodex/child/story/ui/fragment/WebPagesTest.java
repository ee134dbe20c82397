/*
 * Drives the app's web pages under Robolectric and reads the URL each WebView last loaded through
 * its shadow. The show helper gives a fragment its title and url arguments and places it in the
 * main activity's child layout. The bridge helper hands a bridge URL to the page's own
 * WebViewClient, as if the page had navigated there. The tests cover the URL each page type loads,
 * what the share, VIP receipt, open-page and market bridge actions do, and the tab page that shows
 * its configured URL.
 */
package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.activity.WebViewActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.frg.user.UserPagesTest;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;


@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends StandInTestBase {

    /**
     * Runs once after every test of the class and logs out, so the user the bridge test waits for
     * does not carry over into a later class.
     */
    @AfterClass
    public static void leaveStandIn() {
        UserManager.getInstance().logout();
    }

    /**
     * The arguments are set before the fragment is shown. Idling the main looper then runs the
     * pending transaction, and anything it queues, before the caller reads the fragment's web
     * view.
     */
    private static <T extends Fragment> T show(MainActivity a, T frg, String title, String url) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        frg.setArguments(args);
        FragmentNavigator.showFragment(a, R.id.app_child_layout, frg);
        ShadowLooper.idleMainLooper();
        return frg;
    }

    /**
     * Robolectric records loads instead of fetching pages, so the last loaded URL is what every
     * assertion here compares.
     */
    private static String loaded(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Uri.encode keeps the JSON's quotes, colons and ampersands from breaking the query string.
     * The assertion requires the client to claim the bridge URL rather than let the WebView load
     * it. Idling afterwards runs whatever the action posted to the main looper.
     */
    private static void bridge(WebView web, String act, String param) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "melnodex://bridge?act=" + act + "&param=" + Uri.encode(param)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachWebPageLoadsItsUrl() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The act page's url ends in '?', and the expected URL appends did= and the device id
        // directly after it.
        DuoWebViewFrg duo = show(a, new DuoWebViewFrg(), "活动", "http://www.kidsapp.example/act.htm?");
        assertEquals("http://www.kidsapp.example/act.htm?did=" + AppContext.ANDROID_ID, loaded(duo.webView));
        // The album page must load its url unchanged, with no device id added.
        PicAlbumWebViewFrg album = show(a, new PicAlbumWebViewFrg(), "相册", "http://www.kidsapp.example/album.php");
        assertEquals("http://www.kidsapp.example/album.php", loaded(album.webView));

        // The general web page gets its URL from a MediaNode's bundle instead of from title and
        // url arguments.
        MediaNode node = new MediaNode(1, 1, "淘多多", "");
        node.webUrl = "http://www.kidsapp.example/tao/list.htm";
        WebViewFrg tao = new WebViewFrg();
        tao.setArguments(node.toBundle("test", 0));
        FragmentNavigator.showFragment(a, R.id.app_child_layout, tao);
        ShadowLooper.idleMainLooper();
        assertEquals(node.webUrl, loaded(tao.webView));

        // The web activity takes its page from the adTitle and adUrl extras.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("adTitle", "活动").putExtra("adUrl", "http://www.kidsapp.example/ad.htm");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, link).setup().get();
        assertEquals("http://www.kidsapp.example/ad.htm", loaded((WebView) page.findViewById(R.id.webview_window)));

        // A VIEW intent whose URI carries act=buyvip must open the main activity on BuyVipWebFrg.
        // That page's URL has to contain buyvip.php with the device id.
        ActivityController<MainActivity> deepLink = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("melnodex://erge/open?act=buyvip&frm=test"))).setup();
        ShadowLooper.idleMainLooper();
        BuyVipWebFrg vip = (BuyVipWebFrg) deepLink.get().getSupportFragmentManager().findFragmentById(R.id.app_child_layout);
        // The loaded URL doubles as the failure message, so a mismatch shows what was actually
        // loaded.
        assertTrue(loaded(vip.webView), loaded(vip.webView).contains("buyvip.php?did=" + AppContext.ANDROID_ID));
        deepLink.pause().stop().destroy();
    }

    @Test
    public void bridgeActionsRunTheirCode() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = main.get();
        DuoWebViewFrg page = show(a, new DuoWebViewFrg(), "活动", "http://www.kidsapp.example/act.htm?");

        // The share outcome is observed through ShadowLog, which keeps the lines written under the
        // MobclickAgent tag.
        bridge(page.webView, "w2c_share", "{\"title\":\"儿歌\",\"link\":\"http://www.kidsapp.example/s.htm\",\"way\":\"wxf\"}");
        // the share listener hears the stand-in's cancel
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.msg.equals("onEvent share_action musicalbum_cancel")));

        // a manager from an earlier class may hold a lost request: this test's device user registers anew
        UserManager.getInstance().logout();
        // Logout clears the current user. Waiting until it is non-null again means a freshly
        // registered device user is in place before any points are earned.
        waitFor(() -> UserManager.getInstance().getCurrentUser() != null);
        // 100 points, then receive VIP for them
        for (int i = 0; i < 10; i++) {
            // Ten calls of the sharevip active action for this device id earn the 100 points the
            // comment above counts. Each stream is closed at once, because only the request
            // reaching the server matters.
            InputStream in = new URL(ServerApi.BASE_HOST + "/baby/sharevip.php?act=active&did=" + AppContext.ANDROID_ID).openStream();
            in.close();
        }
        bridge(page.webView, "w2c_receive_vip", null);
        // The page is answered by loading a javascript: URL, so waiting on the last loaded URL
        // waits for the reply. onReceive(0, 1) is the exact reply expected.
        waitFor(() -> loaded(page.webView).startsWith("javascript:onReceive("));
        assertEquals("javascript:onReceive(0, 1)", loaded(page.webView));
        assertTrue(UserManager.getInstance().isVip());
        // the server keeps it: the next refresh does not take it away
        UserPagesTest.refreshUser();
        assertTrue(UserManager.getInstance().isVip());

        // Opening a web view from a page must put a new DuoWebViewFrg into the same container.
        // assertNotSame checks that the current fragment was not simply reloaded.
        bridge(page.webView, "w2c_open_webview", "{\"title\":\"新页\",\"link\":\"http://www.kidsapp.example/new.htm\"}");
        DuoWebViewFrg opened = (DuoWebViewFrg) a.getSupportFragmentManager().findFragmentById(R.id.app_child_layout);
        assertNotSame(page, opened);
        assertEquals("http://www.kidsapp.example/new.htm", loaded(opened.webView));

        // The VIP page is shown with null title and url because only its bridge is used here.
        BuyVipWebFrg vip = show(a, new BuyVipWebFrg(), null, null);
        bridge(vip.webView, "open_market", "{\"pname\":\"com.example.game\"}");
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.example.game", market.getDataString());
        main.pause().stop().destroy();
    }

    @Test
    public void taoTabShowsItsConfiguredPage() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's URL is read from AppConfig.TAO_DUO_CONF, so the test waits until it holds the
        // index page before clicking the fourth tab.
        waitFor(() -> "http://www.kidsapp.example/tao/index.htm".equals(AppConfig.TAO_DUO_CONF.getWebUrl()));
        ((ViewGroup) a.findViewById(R.id.main_tab_panel)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        // The tab's fragment is found by its tag. On it the web view must be visible and the ad
        // view gone.
        View tao = a.getSupportFragmentManager().findFragmentByTag("淘多多").getView();
        WebView web = (WebView) tao.findViewById(R.id.webview_window);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, tao.findViewById(R.id.ad).getVisibility());
        assertEquals("http://www.kidsapp.example/tao/index.htm", loaded(web));
    }
}
