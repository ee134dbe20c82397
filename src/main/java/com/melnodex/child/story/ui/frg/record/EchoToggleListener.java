/*
 * Handles taps on the echo row of the tuning panel. It warns on high-latency devices and asks the
 * host to toggle echo. It then compares the stored echo preference before and after that call, and
 * either syncs the toggle or shakes the row.
 */
package com.melnodex.child.story.ui.frg.record;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.gallavia.ksing.utils.Preferences;
import com.gallavia.ksing.utils.ToastUtil;

class EchoToggleListener implements View.OnClickListener {

    final TuningControlPanel activitys;
    final boolean lowLatency;

    EchoToggleListener(TuningControlPanel cpanel, boolean lowLatency) {
        this.activitys = cpanel;
        this.lowLatency = lowLatency;
    }

    @Override
    public void onClick(View v) {
        if (!lowLatency) {
            ToastUtil.showShort("您的手机采用的是高延时方案，耳返延时可能会比较大");
        }
        // The preference is read before and after the host callback, and the comparison is how the
        // listener learns whether the host changed the echo setting.
        boolean prev = Preferences.getBoolean(activitys.activity, "record_echo_v2", false);
        if (activitys.host != null) {
            activitys.host.onEchoToggled();
        }
        boolean now = Preferences.getBoolean(activitys.activity, "record_echo_v2", false);
        // With no host the values always match, so the row shakes. The shake is a 10-pixel
        // horizontal move over 300 ms, cycled three times.
        if (prev == now) {
            // 耳返状态没有改变时播放抖动动画
            TranslateAnimation shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
            shakeAnimation.setInterpolator(new CycleInterpolator(3));
            shakeAnimation.setDuration(300);
            v.startAnimation(shakeAnimation);
        } else {
            activitys.echoToggle.setChecked(now);
        }
    }
}
