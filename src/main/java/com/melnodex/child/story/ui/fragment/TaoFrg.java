/*
 * Shows either a configured web page or an exchange ad view, chosen in initViews from the
 * TAO_DUO_CONF settings. Content type 1 with a non-empty web URL selects the page, and anything
 * else selects the ad view. The root view is inflated once and reused across view recreations.
 * onDestroy drops the root view, the web view and the context, so the next createContentView
 * starts over. Links tapped in the page open outside it, and getInstance hands out one shared
 * instance.
 */
package com.melnodex.child.story.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.ThemeConfig;
import com.melnodex.child.story.message.event.SkinEvents.SkinReadyEvent;
import com.melnodex.child.story.ui.activity.WebViewActivity;
import com.taobao.newxp.common.ExchangeConstants;
import com.taobao.newxp.controller.ExchangeDataService;
import com.taobao.newxp.view.ExchangeViewManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaoFrg extends LoadableFrg {
	/**
	 * Created when the class loads and returned by getInstance, so it outlives any one activity.
	 * onDestroy clears its view and context references.
	 */
	private static TaoFrg instance = new TaoFrg();

	private WebView webView;
	private View rootView;
	Context context;
	private ThemeConfig skin;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	protected void hideLoadingView() {
		loadingLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	protected View createContentView(ViewGroup container) {
		if (rootView == null) {
			rootView = getInflater().inflate(R.layout.fragment_taoduoduo,
					container, false);
			initViews(rootView);
		}
		// A reused root may still sit in its old parent, and Android rejects adding a view that
		// already has a parent, so the root is detached first.
		ViewGroup vg = (ViewGroup) rootView.getParent();
		if (vg != null) {
			vg.removeView(rootView);
		}
		return rootView;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMsg_Skin_Ready(SkinReadyEvent event) {
		skin = event.getThemeConfig();
	}

	@Override
	protected boolean useSkinLoading() {
		return skin == null ? super.useSkinLoading() : skin.isLightTheme();
	}

	private void initViews(View contentView) {
		boolean hasUrl = false;

		setStateIfReady(2);
		contentView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.navigation_panel_height), 0, 0);
		setupHeader();

		ViewGroup adView = (ViewGroup) contentView.findViewById(R.id.ad);
		webView = (WebView) contentView.findViewById(R.id.webview_window);

		// Taoduoduo 可以自定义为网页或第三方广告
		if (AppConfig.TAO_DUO_CONF.getContentType() == 1) {
			if (!StringUtils.isEmpty(AppConfig.TAO_DUO_CONF.getWebUrl())) {
				hasUrl = true;
			}
		}

		adView.setVisibility(hasUrl ? View.GONE : View.VISIBLE);
		webView.setVisibility(hasUrl ? View.VISIBLE : View.GONE);

		if (hasUrl) {
			initEmptyLayout();
		} else {
			adView.setVisibility(View.VISIBLE);

			ExchangeConstants.CONTAINER_AUTOEXPANDED = false;
			ExchangeDataService dateService = new ExchangeDataService("64962");
			ExchangeViewManager exchangeView = new ExchangeViewManager(context,
					dateService);
			exchangeView.addView(adView, null, null);
		}
	}

	private void initEmptyLayout() {
		webView.setHorizontalScrollBarEnabled(false);// 水平不显示小方块
		webView.setVerticalScrollBarEnabled(false); // 垂直不显示小方块
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDomStorageEnabled(true);
		webSettings.setSupportZoom(false);

		// Mixed-content settings exist only from API 21, so older devices keep the WebView
		// default.
		if (Build.VERSION.SDK_INT >= 21) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		webView.requestFocus(View.FOCUS_DOWN);
		webView.setOnTouchListener(new TaoTouchFocusListener(this));

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true in every branch keeps the WebView itself from following any link.
				// A link to the configured page is simply ignored.
				if (url == null
						|| url.equals(AppConfig.TAO_DUO_CONF.getWebUrl()) == false) {
					// Non-web schemes are handed to the system as a view intent. A failure, such
					// as no app handling the scheme, is swallowed.
					if (!url.startsWith("http:") && !url.startsWith("https:")) {
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(url));
							startActivity(intent);
						} catch (Exception e) {
						}
					} else {
						Intent adIntent = new Intent(context,
								WebViewActivity.class);
						adIntent.putExtra("adTitle",
								AppConfig.TAO_DUO_CONF.getTitle());
						adIntent.putExtra("adUrl", url);
						startActivity(adIntent);
					}
				}
				return true;
			}
		});

		webView.loadUrl(AppConfig.TAO_DUO_CONF.getWebUrl());

		// The title view lives in the host activity, so it is looked up only while a context is
		// held. It is set only when a title is configured.
		if (context != null) {
			View titleView = ((Activity) context).findViewById(R.id.tv_tdd_title);
			if (titleView != null && !StringUtils.isEmpty(AppConfig.TAO_DUO_CONF.getTitle())) {
				((TextView) titleView).setText(AppConfig.TAO_DUO_CONF.getTitle());
			}
		}
	}

	@Override
	protected void refresh() {
		// With a root view, the whole content choice is re-run; without one, only the state is
		// updated.
		if (rootView != null) {
			initViews(rootView);
		} else {
			this.setStateIfReady(3);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.setVisibility(View.GONE);
		}
		webView = null;
		rootView = null;
		context = null;
	}

	public static TaoFrg getInstance() {
		return instance;
	}
}
