/*
 * Shows the sleep-timer choice as a radio group. The option ids and minute values are parallel
 * arrays matched by index. The current SleepTimer minutes pick the checked button, and each new
 * choice cancels the timer or restarts it.
 */
package com.melnodex.child.story.ui.action;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;

import com.melnodex.child.story.R;

/**
 * The sleep timer page: off, or stop playing after 10, 20, 30 or 60 minutes.
 */
public class SleepSetPresenter implements RadioGroup.OnCheckedChangeListener {
    /**
     * OPTION_IDS[i] pairs with OPTION_MINUTES[i]; both arrays must keep the same length and order.
     */
    private static final int[] OPTION_IDS = {R.id.sleep_off, R.id.sleep_10, R.id.sleep_20, R.id.sleep_30, R.id.sleep_60};
    private static final int[] OPTION_MINUTES = {0, 10, 20, 30, 60};

    private RadioGroup group;

    public SleepSetPresenter(View root, Activity activity) {
        group = (RadioGroup) root.findViewById(R.id.sleep_options);
        int minutes = SleepTimer.getInstance().getMinutes();
        // SleepTimer reports 0 when no timer runs, and a value not in the list also leaves "off"
        // checked.
        int checked = R.id.sleep_off;
        for (int i = 0; i < OPTION_MINUTES.length; i++) {
            if (OPTION_MINUTES[i] == minutes) {
                checked = OPTION_IDS[i];
            }
        }
        // Checked before the listener is set, so opening the page does not restart a running
        // timer.
        group.check(checked);
        group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        for (int i = 0; i < OPTION_IDS.length; i++) {
            if (OPTION_IDS[i] == checkedId) {
                if (OPTION_MINUTES[i] == 0) {
                    SleepTimer.getInstance().cancel();
                } else {
                    // start cancels any earlier timer first, and false makes the timeout pause
                    // playback at once rather than wait for the item to end. For example, sleep_20
                    // pauses 20 × 60000 ms later.
                    SleepTimer.getInstance().start(false, OPTION_MINUTES[i]);
                }
            }
        }
    }

    public void destroy() {
        if (group != null) {
            group.setOnCheckedChangeListener(null);
            group = null;
        }
    }
}
