/*
 * Copies each page title the WebView reports into the owning DuoWebViewFrg's titleView, replacing
 * the title shown before.
 */
package com.melnodex.child.story.ui.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DuoWebChromeClient extends WebChromeClient {
    final DuoWebViewFrg fragment;

    DuoWebChromeClient(DuoWebViewFrg frg) {
        fragment = frg;
    }

    @Override
    public void onReceivedTitle(WebView view, String t) {
        super.onReceivedTitle(view, t);
        fragment.titleView.setText(t);
    }

}
