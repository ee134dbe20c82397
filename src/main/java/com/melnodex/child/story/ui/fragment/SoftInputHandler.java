/*
 * Shows (what 0) or hides (what 1) the soft keyboard for a BaseFragment, with the target View
 * carried in obj.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SoftInputHandler extends Handler {
    final BaseFragment fragment;

    SoftInputHandler(BaseFragment frg) {
        this.fragment = frg;
    }

    @Override
    public void handleMessage(Message msg) {
        View view = (View) msg.obj;
        if (msg.what == 0) {
            // While showSoftInput fails, it retries every 50 ms and adds 50 to focusAttempts,
            // giving up to 60 retries from 0 before the 3000 limit. Success or the limit resets
            // the count and requests focus once.
            if (!this.fragment.inputManager.showSoftInput(view, 0) && this.fragment.focusAttempts < 3000) {
                BaseFragment baseFragment = this.fragment;
                baseFragment.focusAttempts += 50;
                this.fragment.handler.sendMessageDelayed(Message.obtain(msg), 50);
            } else if (!this.fragment.focused) {
                this.fragment.focusAttempts = 0;
                view.requestFocus();
                this.fragment.focused = true;
            }
        } else if (msg.what == 1) {
            this.fragment.inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
