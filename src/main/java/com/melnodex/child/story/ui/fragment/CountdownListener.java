/*
 * Drives the text of the verification-code button during a 30-tick countdown, and hands control
 * back to the fragment once the count passes 30.
 */
package com.melnodex.child.story.ui.fragment;

import java.util.Locale;

import com.melnodex.common.util.CountDownTimer2;

class CountdownListener implements CountDownTimer2.TickListener {
     final FlowPkgOrderFrg frag;

    CountdownListener(FlowPkgOrderFrg frg) {
        frag = frg;
    }

    @Override
    public void onTick(CountDownTimer2 timer) {
        int count = timer.getCount();
        // Count 30 still shows 0 seconds left, while count 31 cancels the timer and lets the
        // fragment reset the button. For example, count 12 shows 18.
        if(count > 30) {
            timer.cancel();
            frag.resetCountdown();
        } else {
            frag.verifyCodeButton.setText(String.format(Locale.getDefault(), "%d 秒", new Object[]{Integer.valueOf(30 - count)}));
        }

    }
}
