/*
 * On a back-key press, steps the fragment's web view back through its history when possible,
 * consuming the event.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

class WebViewBackKeyListener2 implements View.OnKeyListener {

    final WebViewFrg frag;

    WebViewBackKeyListener2(WebViewFrg frg) {
        frag = frg;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is acted on, so a single back press triggers at most one goBack.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && frag.webView.canGoBack()) {
                frag.webView.goBack();
                return true;
            }

        }
        // Returning false lets the back key's default handling run once the web history is
        // exhausted or for other keys.
        return false;
    }
}
