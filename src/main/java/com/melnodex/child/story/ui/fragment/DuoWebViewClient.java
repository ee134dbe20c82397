/*
 * Handles navigation and page-finish events for the WebView owned by DuoWebViewFrg, and writes
 * directly into that fragment's state and webView field. Each link is offered to UrlInterceptor
 * first; if it is not intercepted, it loads in the same view. A finished page other than
 * about:blank, while the fragment's state is not 2, asks for state 2, hides the view and queues
 * ShowWebViewTask after 500 ms. A scale change asks for state 2 and shows the view at once.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.data.web.UrlInterceptor;
import com.melnodex.child.story.message.AsyncTask2;

class DuoWebViewClient extends WebViewClient {
    final DuoWebViewFrg fragment;

    DuoWebViewClient(DuoWebViewFrg frg) {
        fragment = frg;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!UrlInterceptor.intercept(url, new WebBridgeListener(this))) {
            Logger.info("lxpmoon", "shouldOverrideUrlLoading::" + url);
            view.loadUrl(url);
        }
        // Returning true tells the WebView that the host handled the navigation, so links that are
        // not intercepted load only through the explicit loadUrl above.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Skips the about:blank load that DuoWebViewFrg.onDestroy issues while tearing the view
        // down.
        if ("about:blank".equals(url))
            return;

        //加载成功
        if (fragment.getState() != 2) {
            fragment.setStateIfReady(2);
            fragment.webView.setVisibility(View.INVISIBLE);
            AsyncTask2.getInstance().postDelayed(500, new ShowWebViewTask(this));
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale,
                               float newScale) {
        fragment.setStateIfReady(2);
        fragment.webView.setVisibility(View.VISIBLE);
    }

}
