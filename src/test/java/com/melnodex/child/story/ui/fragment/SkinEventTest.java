/*
 * Checks that a skin-ready event posted on the default EventBus reaches a registered StudyHomeFrg
 * and changes what its useSkinLoading reports. The two configs differ only in lighthheme: 0 must
 * give false and 1 must give true.
 */
package com.melnodex.child.story.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnodex.child.story.data.ThemeConfig;
import com.melnodex.child.story.message.event.SkinEvents;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinEventTest {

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
        // Unregistering keeps this fragment from receiving events that later tests post on the
        // same default bus.
        EventBus.getDefault().unregister(frg);
    }
}
