/*
 * Controls navigation in the album WebView and keeps the owning fragment's state in step with it.
 * Each clicked URL is first offered to UrlInterceptor; a URL it does not claim loads in the same
 * view. When a real page finishes, the client sets the fragment's isAlbumPage flag from the URL,
 * moves the fragment to its content state and calls the page's jResume() script. A scale change
 * shows the view at once.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.child.story.data.web.UrlInterceptor;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.common.util.StringUtils;
import com.melnodex.base.log.Logger;

class PicAlbumWebViewClient extends WebViewClient
{

    final PicAlbumWebViewFrg fragment;

    public void onReceivedError(WebView webView, int i, String s, String s2)
    {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (!UrlInterceptor.intercept(url, new PicAlbumBridgeCallback(this))) {
            Logger.log("album_trace", "shouldOverrideUrlLoading::" + url);
            view.loadUrl(url);
        }
        // Always true, so the WebView never navigates on its own; an unclaimed URL is reloaded
        // here through loadUrl.
        return true;
    }

    public void onPageFinished(WebView webView, String url)
    {
        super.onPageFinished(webView, url);
        // The fragment's onDestroy loads about:blank, and finishing that page must not change
        // state or call into the page's script.
        if (!"about:blank".equals(url)) {
            if (!StringUtils.isEmpty(url) && url.contains("/album.php")) {
                fragment.isAlbumPage = true;
            }else{
                fragment.isAlbumPage = false;
            }
            // Switch to the content state but keep the page hidden for a short delay.
            if(fragment.getState() != DuoLoadableFrg.STATE_CONTENT){
                fragment.setState(DuoLoadableFrg.STATE_CONTENT);
                fragment.webView.setVisibility(View.INVISIBLE);
                // Runs only when the fragment is not already showing content, so later page loads
                // are not hidden again.
                AsyncTask2.getInstance().postDelayed(500, new PicAlbumPageLoadListener(this));
            }
            Logger.log("album_trace", "shouldOverrideUrlLoading::jResume");
            // Called on every non-blank finished page, even when the state was already content.
            webView.loadUrl("javascript: jResume()");
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale)
    {
        // Makes the page visible at once, possibly before the 500 ms delay has ended.
        fragment.setState(DuoLoadableFrg.STATE_CONTENT);
        fragment.webView.setVisibility(View.VISIBLE);
    }

    PicAlbumWebViewClient(PicAlbumWebViewFrg fragment)
    {
        super();
        this.fragment = fragment;
    }
}
