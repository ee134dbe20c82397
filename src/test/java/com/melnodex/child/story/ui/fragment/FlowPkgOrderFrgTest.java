package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FlowPkgOrderFrgTest {

    @Test
    public void codeButtonIsEnabledAtElevenDigits() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlowPkgOrderFrg order = new FlowPkgOrderFrg();
        FragmentNavigator.showFragment(a, R.id.app_child_layout, order);
        ShadowLooper.shadowMainLooper().idle();

        EditText phone = (EditText) order.getView().findViewById(R.id.phone_num_input);
        phone.setText("1890000000");
        assertFalse(order.verifyCodeButton.isEnabled());
        phone.setText("18900000000");
        assertTrue(order.verifyCodeButton.isEnabled());
    }
}
