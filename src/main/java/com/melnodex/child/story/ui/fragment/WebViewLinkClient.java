/*
 * Keeps link navigation inside the web view. A link whose trimmed address starts with http loads
 * in the same view. Every URL is reported as handled, so other links are not opened at all. Load
 * errors and page finish are ignored.
 */
package com.melnodex.child.story.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.common.util.StringUtils;

class WebViewLinkClient extends WebViewClient {
     final WebViewFrg frag;

    WebViewLinkClient(WebViewFrg frg) {
        super();
        frag = frg;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //只在当前WebView中打开http链接
        if(!StringUtils.isEmpty(url)) {
            String bodyUrl = url.trim();
            // A mailto or tel link fails this check and is swallowed, because true is returned
            // anyway.
            if(!StringUtils.isEmpty(bodyUrl) && bodyUrl.startsWith("http")) {
                view.loadUrl(url);
            }
        }

        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }
}
