/*
 * Exercises PayManager's Alipay and WeChat paths against StubServer, counting orders from the
 * request log. Only an order the server has marked paid, with the channel answering paid, grants
 * VIP, both to a logged-in user and to a device user. An unpaid order and a profile edit carrying
 * VIP keys must both leave the user without VIP. A WeChat pay answer must reach the buy-VIP page.
 * The preset Alipay result is reset after each test, and the class logs out when it ends.
 */
package com.melnodex.child.story.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.frg.user.UserPagesTest;
import com.melnodex.child.story.ui.view.UserPanelView;
import com.mx.renvovia.story.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest extends StandInTestBase {

    @AfterClass
    public static void leaveStandIn() {
        // Ends the session these tests leave behind before other test classes run.
        UserManager.getInstance().logout();
    }

    @Before
    public void alipayInstalled() {
        // the channel pays only through an installed Alipay client
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // After this, Robolectric's package manager reports the Alipay package as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    @After
    public void unpaid() {
        // A null result leaves later tests with no preset paid answer.
        PayTask.setResultForTest(null);
    }

    private static long orders() {
        // Counts order requests to pay.php; payPaidOrder relies on this count to predict the
        // number of the next order.
        return StubServer.requests().stream().filter(r -> r.contains("pay.php") && r.contains("act=order")).count();
    }

    @Test
    public void unpaidOrderGrantsNoVip() throws Exception {
        UserPagesTest.login();
        Activity activity = Robolectric.setupActivity(Activity.class);
        long before = orders();
        PayManager.doPay(activity, activity.getWindow().getDecorView(), PayChannel.Ali, 1, "test", false, 0);
        // The order request is sent asynchronously; waitFor returns once it appears in the log.
        UserPagesTest.waitFor(() -> orders() > before);
        // the channel answers and the failure path runs
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(orders() > before);
        assertFalse(UserManager.getInstance().isVip());

        // nor does a profile edit that carries VIP keys
        HashMap<String, Object> edit = new HashMap<>();
        edit.put("uid", UserManager.getInstance().getCurrentUser().getUserId());
        edit.put("nickname", "测试妈妈");
        edit.put("vip", 1);
        edit.put("viptime", "2099-12-31");
        // A one-element array lets the lambda record success, because locals captured by a lambda
        // must be effectively final.
        boolean[] saved = {false};
        RequestManager.getInstance().send(ServerApi.updateUserInfo(edit), (JSONObject json) -> saved[0] = true, error -> { });
        UserPagesTest.waitFor(() -> saved[0]);
        // refreshUser fetches the profile again, so the check sees what the server now holds, not
        // the local edit.
        UserPagesTest.refreshUser();
        assertFalse(UserManager.getInstance().isVip());
    }

    /** The stand-in numbers orders T1, T2, ...: the next one is marked paid, and the channel answers paid. */
    private static void payPaidOrder(Activity activity) {
        // With N orders logged so far, the order this call creates is T(N+1); for example, after
        // two orders it is T3.
        long next = orders() + 1;
        StubServer.markPaid("T" + next);
        // The preset Alipay answer names the same trade number, so it matches the order just
        // marked paid.
        PayTask.setResultForTest("resultStatus={9000};result={out_trade_no=\"T" + next + "\"};memo={}");
        PayManager.doPay(activity, activity.getWindow().getDecorView(), PayChannel.Ali, 1, "test", false, 0);
    }

    @Test
    public void guestsPaidOrderMakesTheDeviceVip() throws Exception {
        // a new user: the order names the device, and the device user's next refresh holds the VIP
        UserManager.getInstance().logout();
        AppPrefs.putString("key_cur_user", "");
        // Clearing the saved user makes a device user register; waiting for it ensures there is a
        // user for the order to name.
        UserPagesTest.waitFor(() -> UserManager.getInstance().getCurrentUser() != null);
        payPaidOrder(Robolectric.setupActivity(Activity.class));
        UserPagesTest.waitFor(() -> UserManager.getInstance().isVip());
        assertTrue(UserManager.getInstance().isVip());
    }

    @Test
    public void orderPaidOnTheBillingStandInGrantsVipTime() throws Exception {
        UserPagesTest.login();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The panel exists before the payment, so it must update itself once the VIP time arrives.
        UserPanelView panel = new UserPanelView(activity);
        payPaidOrder(activity);
        // the VIP time comes only from the stand-in's answer for the paid order
        UserPagesTest.waitFor(() -> UserManager.getInstance().getVipTime() != null
                && !UserManager.getInstance().getVipTime().isEmpty());
        assertTrue(UserManager.getInstance().hasVipTime());
        // Idling lets the panel's posted update run before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("有效期 : " + UserManager.getInstance().getVipTime(),
                ((TextView) panel.findViewById(R.id.vip_time_tv)).getText().toString());
    }

    @Test
    public void weChatPayResponseReachesPayManager() {
        // The deep link with act=buyvip opens MainActivity on the buy-VIP page, which the toast
        // check below shows receives the WeChat answer.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("melnodex://erge/open?act=buyvip&frm=test"))).setup();
        // TRADE_ID is static, so it is set before the entry activity starts.
        WXPayEntryActivity.TRADE_ID = "T0";
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The entry activity finishes itself once it has handled the response.
        assertTrue(wx.isFinishing());
        // the buy-VIP page hears the unpaid answer through PayManager
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // Taking the main activity through pause, stop and destroy releases it before the next
        // test.
        main.pause().stop().destroy();
    }
}
