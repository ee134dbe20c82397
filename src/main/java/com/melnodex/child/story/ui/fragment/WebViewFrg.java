/*
 * Shows a single web view in a loadable fragment, loading the media node's URL or a fixed fallback
 * address when none is set. The content view is inflated once and reused when the view is
 * recreated. The back key walks the web history before leaving, and the web view is destroyed with
 * the fragment.
 */
package com.melnodex.child.story.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;

public class WebViewFrg extends DuoLoadableFrg {
    /**
     * Set in onCreate, and never empty after that.
     */
    String url;

    WebView webView;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mediaNode != null) {
            url = mediaNode.webUrl;
        }

        // Covers both a missing node and a node whose web URL is empty.
        if (StringUtils.isEmpty(url)) {
            url = "http://temai.taobao.com/?pid=YOUR_PID";
        }
    }

    @Override
    protected String getTitle() {
        return mediaNode == null ? "淘多多" : mediaNode.title;
    }

    @Override
    protected void setupTitleBar() {
        titleBar.setStatusImage("icon_close");
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onBackPressed() {
        //如果可以后退，则返回上一页，否则直接退出
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Leaves the fragment directly, skipping the history walk that onBackPressed does.
     */
    @Override
    protected void exitFragment() {
        super.onBackPressed();
    }

    @Override
    protected View createContentView(ViewGroup contentPanel) {
        // Inflated and set up only once, so later calls return the same view with its loaded page.
        if (rootView == null) {
            rootView = getInflater()
                    .inflate(R.layout.fragment_tao, contentPanel, false);

            initWebView(rootView);
        }

        ViewGroup parentGroup = (ViewGroup) rootView.getParent();
        // A reused view may still be attached to its old parent, and a view can have only one
        // parent, so it is detached before being returned.
        if (parentGroup != null) {
            parentGroup.removeView(rootView);
        }

        return rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(View rootView) {
        webView = (WebView) rootView.findViewById(R.id.tao_web);

        webView.setWebViewClient(new WebViewStateClient(this));

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);// 可用JS

        settings.setBuiltInZoomControls(true);// 启用内置缩放控件

        // Mixed content mode exists from API 21; compatibility mode lets a secure page load some
        // insecure resources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The content state is shown before the page starts loading.
        setState(STATE_CONTENT);

        //点击返回键事件
        webView.setOnKeyListener(new WebViewBackKeyListener2(this));

        //调用同一个webView打开新的页面
        webView.setWebViewClient(new WebViewLinkClient(this));

        webView.loadUrl(url);
    }

    @Override
    protected void reload() {
        // Clears the stale flag, then reloads the stored URL.
        isDataStale = false;
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null if the content view was never created.
        if (webView != null) {
            webView.destroy();
        }
    }

}
