/*
 * Shows a web page inside a LoadableFrg, created either through newInstance, which sets title and
 * url directly, or from arguments, where onCreate appends the device id as a did query parameter.
 * createContentView builds and configures the WebView and attaches DuoWebViewClient and
 * DuoWebChromeClient, which read and write this fragment's webView, title view and state. loadData
 * then loads the url into that view. A page message can be turned into a share or into a new
 * DuoWebViewFrg pushed through FragmentNavigator. onDestroy unhooks, blanks, detaches and destroys
 * the WebView.
 */
package com.melnodex.child.story.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;
import org.json.JSONTokener;

public class DuoWebViewFrg extends LoadableFrg {

	/**
	 * Loaded as-is by loadData; only the argument path in onCreate adds the did parameter to it.
	 */
	private String url = "";
	private String title = "  ";
	protected WebView webView = null;

	/**
	 * Sets the fields without calling setArguments, so onCreate finds no bundle and the url gets
	 * no did parameter.
	 */
	public static DuoWebViewFrg newInstance(String title, String url) {
		DuoWebViewFrg frg = new DuoWebViewFrg();
		frg.url = url;
		frg.title = title;
		return frg;
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("title"))
                title = bundle.getString("title");
            if (bundle.containsKey("url")) {
                url = bundle.getString("url");
                if (!StringUtils.isEmpty(url)) {//url 拼接上did号
                    // Picks the joiner that keeps the query well formed. For example, with id X,
                    // p? becomes p?did=X, p?a=1 becomes p?a=1&did=X, and p becomes p?did=X.
                    if (url.endsWith("?"))
                        url += ("did=" + AppContext.ANDROID_ID);
                    else if (url.contains("?"))
                        url += ("&did=" + AppContext.ANDROID_ID);
                    else
                        url += ("?did=" + AppContext.ANDROID_ID);
                }
            }
        }
    }
	
	/**
	 * Answers false to LoadableFrg's auto-load check, leaving page loading to loadData.
	 */
	@Override
	protected boolean shouldAutoLoad() {
		return false;
	}
	
    @Override
	public void loadData() {
    	// Does nothing if called before createContentView has created the WebView.
    	if (webView != null)
    		webView.loadUrl(url);
	}

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * 供子类重写，默认不做处理
     */
    protected void onJsMessage(String from, String msg) {
    }

    /**
     * 供子类重写，默认不做处理
     */
    protected void onPageUrlChanged(WebView view, String url) {
    }
	
    /**
     * Builds a new WebView setup each time the content view is created. JavaScript and DOM storage
     * are on; wide viewport with overview mode fits pages to the screen width; zoom is off and the
     * cache mode is default. On API 21 and later, which is the first level with
     * setMixedContentMode, mixed HTTP and HTTPS content runs in compatibility mode.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected View createContentView(ViewGroup container) {
        View v = getInflater().inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) v.findViewById(R.id.webview_window);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);// js效果
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setBuiltInZoomControls(false);
        setting.setSupportZoom(false);
        setting.setDomStorageEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Passing true also clears cached files on disk, so a fresh view does not reuse earlier
        // cached resources.
        webView.clearCache(true);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocus(View.FOCUS_DOWN);
        // The key listener set here is removed again as the first step of onDestroy.
        webView.setOnTouchListener(new WebViewTouchListener(this));
        webView.setOnKeyListener(new WebViewBackKeyListener(this));
        webView.setWebViewClient(new DuoWebViewClient(this));
        webView.setWebChromeClient(new DuoWebChromeClient(this));
        return v;
    }

    /**
     * Parses a page message as one JSON object. Missing title, desc, imgUrl and link become empty
     * strings, strategy defaults to 0 and way to empty.
     */
    void shareFromJson(String msg) {
        try {
            JSONTokener jsonParser = new JSONTokener(msg);
            // A message whose first value is not an object throws here, as malformed JSON does,
            // and ends in the warning log below without sharing.
            JSONObject jsObj = (JSONObject) jsonParser.nextValue();
            String title = jsObj.optString("title");
            String desc = jsObj.optString("desc");
            String imgUrl = jsObj.optString("imgUrl");
            String link = jsObj.optString("link");
            int strategy = JsonUtils.getInt(jsObj, "strategy", 0);
            String via = JsonUtils.getString(jsObj, "way", "");
            SHARE_MEDIA targetSharePlatform = null;
            // Maps way to a share platform; for example, "qq" gives SHARE_MEDIA.QQ. Any other
            // value, including a missing one, leaves the platform null.
            if ("wxc".equals(via))
                targetSharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
            else if ("wxf".equals(via))
                targetSharePlatform = SHARE_MEDIA.WEIXIN;
            else if ("qq".equals(via))
                targetSharePlatform = SHARE_MEDIA.QQ;
            else if ("weibo".equals(via))
                targetSharePlatform = SHARE_MEDIA.SINA;
            else if ("qqz".equals(via))
                targetSharePlatform = SHARE_MEDIA.QZONE;

            ShareHelper.shareWebPageWithOptions(getHostActivity(), title, desc,
                    imgUrl, link, "musicalbum", strategy, targetSharePlatform);
        } catch (Exception e) {
            Log.w("DuoWebViewFrg", "share from page message failed", e);
        }
    }

    /**
     * Opens the message's link in a new DuoWebViewFrg on R.id.app_child_layout. Because
     * newInstance bypasses arguments, this link gets no did parameter. Parse failures are only
     * logged.
     */
    void openPageFromJson(String msg) {
        try {
            JSONTokener jsonParser = new JSONTokener(msg);
            JSONObject jsObj = (JSONObject) jsonParser.nextValue();
            String title = jsObj.optString("title");
            String link = jsObj.optString("link");
            FragmentNavigator
                    .showFragment(R.id.app_child_layout, DuoWebViewFrg.newInstance(title, link));
        } catch (Exception e) {
            Log.w("DuoWebViewFrg", "open page from page message failed", e);
        }
    }

    /**
     * Sends the ServerApi.getConsume request; ExchangeCallback and ExchangeErrorCallback are both
     * handed this fragment.
     */
    final void tryLoad() {
        ApiRequest apiRequest = ServerApi.getConsume();
        RequestManager.getInstance().execute(apiRequest, new ExchangeCallback(this),
                new ExchangeErrorCallback(this));
    }

    private static final String ABOUT_BLANK_URL = "about:blank";

    /**
     * Tears the WebView down in a fixed order: drop the key listener, load about:blank (which
     * DuoWebViewClient ignores), hide the view, remove it from its parent, and only then call
     * destroy. A WebView should be detached from the view hierarchy before it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.setOnKeyListener(null);
            webView.loadUrl(ABOUT_BLANK_URL);
            webView.setVisibility(View.GONE);
            if (webView.getParent() instanceof ViewGroup)
                ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
