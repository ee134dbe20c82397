/*
 * Robolectric tests of the data plan ordering flow. The open helper walks from the plan page to
 * the order page. The tests then enter a phone number and a verification code and check the
 * server's answers: an error toast for a wrong code, then, after a right code, the status page
 * with its usage texts and its unsubscribe dialog. After all tests, the class-level teardown calls
 * CarrierPackConfig's applyConfig with null and false.
 */
package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.StandInTestBase;
import com.melnodex.child.story.data.config.CarrierPackConfig;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FlowPkgOrderFrgTest extends StandInTestBase {

    @AfterClass
    public static void leaveStandIn() {
        CarrierPackConfig.getInstance().applyConfig(null, false);
    }

    /** The data plan page; its order button, with the layout's label, opens the order page. */
    private static FlowPkgOrderFrg open(MainActivity a) {
        FlowPackageFrg plan = new FlowPackageFrg();
        FragmentNavigator.showFragment(a, R.id.app_child_layout, plan);
        // Idling commits the transaction so the plan page's view exists before its order button is
        // looked up.
        ShadowLooper.shadowMainLooper().idle();
        TextView order = (TextView) plan.getView().findViewById(R.id.order_flow_package_tv);
        assertEquals("立即订购", order.getText().toString());
        order.performClick();
        ShadowLooper.shadowMainLooper().idle();
        // The order page is found by the tag it was added with, its class's simple name.
        return (FlowPkgOrderFrg) a.getSupportFragmentManager().findFragmentByTag("FlowPkgOrderFrg");
    }

    @Test
    public void codeButtonIsEnabledAtElevenDigits() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlowPkgOrderFrg order = open(a);

        EditText phone = (EditText) order.getView().findViewById(R.id.phone_num_input);
        // Ten digits leave the code button disabled and the eleventh enables it, so the button
        // follows the text as it changes.
        phone.setText("1890000000");
        assertFalse(order.verifyCodeButton.isEnabled());
        phone.setText("18900000000");
        assertTrue(order.verifyCodeButton.isEnabled());
    }

    @Test
    public void rightCodeOpensUsageAndUnsubscribeEndsIt() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlowPkgOrderFrg order = open(a);
        ((EditText) order.getView().findViewById(R.id.phone_num_input)).setText("18912345678");
        order.verifyCodeButton.performClick();
        EditText code = (EditText) order.getView().findViewById(R.id.verify_code_input);
        code.setText("000000");
        order.getView().findViewById(R.id.order_flow_package_tv).performClick();
        // String.valueOf turns a missing toast into "null", letting the wait poll before any toast
        // appears; the server rejects this code with error 802.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("802"));
        assertEquals("验证码不正确，错误吗：802", ShadowToast.getTextOfLatestToast());

        // The accepted code activates the plan and shows FlowPkgStatusFrg; waiting until its
        // monthly usage text is filled means the usage reply has reached the page.
        code.setText("345678");
        order.getView().findViewById(R.id.order_flow_package_tv).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("FlowPkgStatusFrg") != null
                && a.getSupportFragmentManager().findFragmentByTag("FlowPkgStatusFrg").getView() != null
                && ((TextView) a.getSupportFragmentManager().findFragmentByTag("FlowPkgStatusFrg").getView()
                        .findViewById(R.id.flow_package_month)).getText().length() > 0);
        FlowPkgStatusFrg status = (FlowPkgStatusFrg) a.getSupportFragmentManager().findFragmentByTag("FlowPkgStatusFrg");
        // the activation shows the mine tab below the status page
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineTabFrg));
        assertTrue(((TextView) status.getView().findViewById(R.id.flow_package_day)).getText().toString().startsWith("今日使用流量"));
        assertTrue(((TextView) status.getView().findViewById(R.id.flow_package_month)).getText().toString().startsWith("本月使用流量"));

        // Unsubscribing asks first in a dialog whose first button confirms; the status text then
        // changes, a toast appears and the server logs an unsubscribe request.
        status.unsubscribeView.performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.duo_dialog_buttons)).getChildAt(0).performClick();
        waitFor(() -> "已退订（次月生效）".equals(status.unsubscribeView.getText().toString()));
        assertEquals("您已成功退订电信流量包月服务", ShadowToast.getTextOfLatestToast());
        // The request log is the assertion's message, so a failure shows what was sent.
        assertTrue(StubServer.requests().toString(), StubServer.requests().stream().anyMatch(r -> r.contains("act=unsubscribe")));
    }
}
