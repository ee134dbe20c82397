/*
 * Turns the hardware back key into web history navigation. On key down, if the web view can go
 * back, it goes back and consumes the event; otherwise the key passes on.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

class WebViewBackKeyListener implements View.OnKeyListener {
     final DuoWebViewFrg frag;

    WebViewBackKeyListener(DuoWebViewFrg frg) {
        this.frag = frg;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && frag.webView.canGoBack()) {
            frag.webView.goBack();//返回上一页面
            return true;
        }
        return false;
    }
}
