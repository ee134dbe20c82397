package com.melnodex.child.story.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the phone fragments: shows and hides the soft keyboard through SoftInputHandler.
 */
public class BaseFragment extends Fragment {
    InputMethodManager inputManager;
    /**
     * Milliseconds spent retrying showSoftInput; SoftInputHandler gives up after 3000.
     */
    int focusAttempts = 0;
    boolean focused = false;
    final Handler handler = new SoftInputHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * what 0 shows the keyboard for view (retrying until the view can take it), 1 hides it.
     */
    public void showSoftInput(int what, View view) {
        if (inputManager == null || view == null) {
            return;
        }
        focusAttempts = 0;
        focused = false;
        handler.sendMessage(handler.obtainMessage(what, view));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
