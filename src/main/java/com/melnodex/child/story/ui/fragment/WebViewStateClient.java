/*
 * Mirrors page loading into the fragment's loading state. The fragment's own URL starting shows
 * loading, an error on that URL shows failure, and any page finishing shows content.
 */
package com.melnodex.child.story.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewStateClient extends WebViewClient {
     final WebViewFrg frag;

    WebViewStateClient(WebViewFrg frg) {
        super();
        frag = frg;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only errors for the fragment's main URL mark failure; errors from other pages are
        // ignored.
        if(frag.url.equals(failingUrl)) {
            frag.setState(DuoLoadableFrg.STATE_FAILED);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Any finished page switches to content, not only the main URL.
        frag.setState(DuoLoadableFrg.STATE_CONTENT);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if(frag.url.equals(url)) {
            frag.setState(DuoLoadableFrg.STATE_LOADING);
        }
    }
}
