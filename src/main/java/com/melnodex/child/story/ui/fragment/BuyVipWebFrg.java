/*
 * Shows the VIP purchase web page in a WebView and links it to native payment, sharing and
 * navigation. onCreate builds the page URL from configuration plus device, channel and version
 * parameters, then registers a pay-result observer and an EventBus subscription, and onDestroy
 * removes both. Each finished page load, and each user info, online, offline or login/logout
 * event, pushes the current user's details into the page through a javascript: call. Page
 * navigations go through UrlInterceptor with a bridge bound to this fragment, and the *FromJson
 * methods turn JSON strings into payment, market, share and page-open actions.
 */
package com.melnodex.child.story.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.data.user.UserManager;
import com.melnodex.child.story.data.web.UrlInterceptor;
import com.melnodex.child.story.listener.OrderListener;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.message.event.UserEvents;
import com.melnodex.child.story.pay.PayManager;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.child.story.thirdparty.cocos.NativeInteraction;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.view.popup.PayItemPopup;
import com.melnodex.child.story.ui.view.popup.TipPopup;
import com.melnodex.base.log.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BuyVipWebFrg extends LoadableFrg {
    /**
     * Built once in onCreate with all query parameters appended; loadData loads exactly this
     * string.
     */
    private String payUrl;
    WebView webView;
    /**
     * Filled from the "frm" argument; it is logged on entry, passed to PayManager, and decides
     * whether a game id goes into the URL.
     */
    String fromSource = "unknown";
    int fromGameId = 0;
    /**
     * Set in onResume and cleared in onPause.
     */
    boolean resumed = false;
    /**
     * When true at the next onResume, the fragment goes back and the flag is reset, so it takes
     * effect only once.
     */
    boolean pendingRefresh = false;

    /**
     * Receives this fragment so it can act on it; it is registered under OBSERVER_PAY in onCreate
     * and must be unregistered in onDestroy with the same instance.
     */
    private OrderListener payObserver = new BuyVipWebPayResultListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("frm")) {
                fromSource = args.getString("frm");
            }
            if (args.containsKey("frmrid")) {
                fromGameId = args.getInt("frmrid");
            }
        }

        // The built-in base URL ends in "?", and a non-empty configured URL replaces it.
        payUrl = "https://pay.example/baby/pay/buyvip.php?";
        String url = AppConfig.VIP_CONF.getUrl();
        if (!StringUtils.isEmpty(url))
            payUrl = url;

        if (!StringUtils.isEmpty(payUrl)) {
            // The separator depends on the URL's last character: a URL ending in "?" gets
            // "did=<id>" directly, otherwise "&did=<id>", so "…buyvip.php?" becomes
            // "…buyvip.php?did=<id>&channel=<c>&ver=<v>&protected=1".
            if (payUrl.endsWith("?")) {
                payUrl += "did=" + AppContext.ANDROID_ID;
            } else {
                payUrl += "&did=" + AppContext.ANDROID_ID;
            }

            payUrl += "&channel=" + AppContext.UMENG_CHANNEL;
            payUrl += "&ver=" + AppContext.VERSION;
            // The game id is sent only for the two study sources and only when it is positive, so
            // a missing "frmrid" (0) adds nothing.
            if (("study_click".equals(fromSource) || "study_inner".equals(fromSource)) && fromGameId > 0) {
                payUrl += "&gameid=" + fromGameId;
            }
            payUrl += "&protected=1";
        }

        // Both registrations happen before the page can start a payment and are undone in
        // onDestroy.
        AsyncTask2.getInstance().registerObserver(EventType.OBSERVER_PAY, payObserver);
        EventBus.getDefault().register(this);

        ShareHelper.logEvent("entry_vip_src", fromSource);
    }

    @Override
    protected boolean shouldAutoLoad() {
        return false;
    }

    @Override
    public void loadData() {
        // webView only exists after createContentView, so a load requested before that does
        // nothing.
        if (webView != null)
            webView.loadUrl(payUrl);
    }

    /**
     * Only a user who is online changes the page, so offline and logout events leave it as it is.
     * String arguments go through JSONObject.quote so quotes in a name cannot break the script,
     * and String.valueOf turns null into the text "null". For example, name Tom, icon null, VIP
     * true and time "30" give javascript:request("Tom","null",true,"30").
     */
    final void tryLoad() {
        DuoUser user = UserManager.getInstance().getCurrentUser();
        if (user != null && user.isOnline()) {
            // 把当前用户信息传给网页
            String js = "javascript:request(" + JSONObject.quote(String.valueOf(user.getName())) + ","
                    + JSONObject.quote(String.valueOf(user.getIcon()))
                    + "," + user.isVipOrTrial() + "," + JSONObject.quote(String.valueOf(user.getVipTime())) + ")";
            webView.loadUrl(js);
        }
    }

    @Override
    public String getTitle() {
        return "我的VIP";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected View createContentView(ViewGroup container) {
        View root = getInflater().inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) root.findViewById(R.id.webview_window);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the injected request(...) call and for the page's own scripts.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上开启混合模式加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Drops cached resources each time the view is created, so the purchase page is fetched
        // fresh.
        webView.clearCache(true);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {

            /**
             * 加载页面的服务器出现错误时（如404）调用
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
            }

            // 网页加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs on every finished load, including pages reached inside the WebView, so each
                // page gets the user details.
                tryLoad();

                // Only the first finish that moves the state to 2 hides the view and shows it 500
                // ms later; later finishes skip the delay.
                if (getState() != 2) {
                    setStateIfReady(2);
                    webView.setVisibility(View.INVISIBLE);
                    // 延后500ms显示界面

                    AsyncTask2.getInstance().postDelayed(500, new AsyncTask2.IListener() {
                        @Override
                        public void onMainThread() {
                            webView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }

            /**
             * 点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL that the interceptor handles is not loaded; any other URL loads in this
                // WebView, and returning true keeps the system from opening a browser.
                if (!UrlInterceptor.intercept(url, new BuyVipWebJsBridge(BuyVipWebFrg.this))) {
                    Logger.d("webtrace", "shouldOverrideUrlLoading::" + url);
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                // A scale change forces state 2 and makes the view visible, even if the delayed
                // show has not run yet.
                setStateIfReady(2);
                webView.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AsyncTask2.getInstance().unregisterObserver(EventType.OBSERVER_PAY, payObserver);
        // The WebView is detached from its parent before destroy() so no view tree still holds it.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup)
                ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_InfoChanged(UserEvents.UserInfoChangedEvent event) {
        // All four user events end here on the main thread, so each login state change refreshes
        // the page's user details.
        tryLoad();
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Online(UserEvents.UserOnlineEvent event) {
        tryLoad();
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Offline(UserEvents.UserOfflineEvent event) {
        tryLoad();
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Loginout(UserEvents.UserLoginoutEvent event) {
        tryLoad();
    }

    final void initEmptyLayout() {
        // Shows a tip popup anchored on the WebView; only the OK answer retries pushing user
        // details.
        TipPopup tp = TipPopup.create(getHostActivity());
        tp.setCallback(new TipPopup.UserCallback() {
            @Override
            public void onAction(boolean bOk) {
                if (bOk) {
                    tryLoad();
                }
            }
        });
        tp.showAt(webView);
    }

    void payFromJson(String jsonStr) {
        try {
            JSONObject jo = new JSONObject(jsonStr);
            // A gid of 0, or a missing gid, ends the call with no payment. isContract greater than
            // 0 marks a contract purchase. When PayChannel.fromValue gives null, the user picks a
            // channel in PayItemPopup and cancel does nothing. For example
            // {"gid":12,"isContract":1} with no known channel opens the picker, then pays gid 12
            // as a contract. Malformed JSON ends the call without effect.
            final int gid = JsonUtils.getInt(jo, "gid", 0);
            if (gid != 0) {
                String channel = JsonUtils.getString(jo, "channel", "");
                int isContract = JsonUtils.getInt(jo, "isContract", 0);
                final boolean bContract = isContract > 0;
                final PayChannel payChannel = PayChannel.fromValue(channel);

                if (payChannel == null) {
                    PayItemPopup.create(getHostActivity(),
                            new PayItemPopup.PayItemCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onDone(PayChannel channel) {
                                    payByChannel(channel, gid, bContract);
                                }
                            })
                            .showAt(webView);
                    return;
                }
                payByChannel(payChannel, gid, bContract);
            }

        } catch (Exception e) {

        }
    }

    void openMarketFromJson(String jsonStr) {
        try {
            JSONObject jo = new JSONObject(jsonStr);
            // A missing "pname" passes an empty package name to OpenMarket.
            String pkgName = JsonUtils.getString(jo, "pname", "");
            NativeInteraction.OpenMarket(getHostActivity(), pkgName);

        } catch (Exception e) {

        }
    }

    final void payByChannel(final PayChannel payChannel, final long gid, final boolean bContract) {

        final PayChannel pc;
        // Two channel variants are folded onto their base Ali and Wx channels before logging and
        // paying; all others pass through unchanged.
        if (payChannel == PayChannel.OPPO_ALI) {
            pc = PayChannel.Ali;
        } else if (payChannel == PayChannel.OPPO_WX) {
            pc = PayChannel.Wx;
        } else {
            pc = payChannel;
        }

        // With VIP config enabled the payment starts at once; otherwise the user must log in first
        // and payment starts only when login succeeds. The logged value is the channel text, an
        // underscore and the gid.
        if (AppConfig.VIP_CONF.isEnabled()) {
            ShareHelper.logEvent("buy_vip_info", pc.toString() + "_" + gid);
            PayManager.pay(getHostActivity(), webView, pc, gid, fromSource, bContract, fromGameId);
        } else
            UserManager.getInstance().requireLogin(getHostActivity(),
                    new UserManager.RequireLoginCallback() {
                        @Override
                        public void onLogin(boolean success) {
                            if (success) {
                                // 登录成功后再进入支付流程
                                ShareHelper.logEvent("buy_vip_info", pc.toString() + "_" + gid);
                                PayManager.pay(getHostActivity(), webView, pc, gid, fromSource, bContract, fromGameId);
                            }
                        }
                    });
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // A pending refresh takes priority and goes back; otherwise going back happens only when
        // PayManager.resumePendingOrder returns true.
        if (pendingRefresh) {
            FragmentNavigator.goBack();
            pendingRefresh = false;
        } else if (PayManager.resumePendingOrder()) {
            FragmentNavigator.goBack();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    void shareFromJson(String jsonStr) {
        try {
            JSONTokener jsonTokener = new JSONTokener(jsonStr);
            // The cast needs the text to start with a JSON object; an array or a plain value fails
            // here and is logged like any other failure.
            JSONObject jo = (JSONObject) jsonTokener.nextValue();
            String title = jo.optString("title");
            String desc = jo.optString("desc");
            String imgUrl = jo.optString("imgUrl");
            String link = jo.optString("link");

            int strategy = JsonUtils.getInt(jo, "strategy", 0);
            String way = JsonUtils.getString(jo, "way", "");
            String from = JsonUtils.getString(jo, "name", "");
            // An empty or missing "name" falls back to "buyvip" as the share source.
            if (StringUtils.isEmpty(from))
                from = "buyvip";

            // "way" picks one of five platforms; any other value leaves platform null for
            // shareWebPageWithOptions to handle.
            SHARE_MEDIA platform = null;
            if ("wxc".equals(way))
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
            else if ("wxf".equals(way))
                platform = SHARE_MEDIA.WEIXIN;
            else if ("qq".equals(way))
                platform = SHARE_MEDIA.QQ;
            else if ("weibo".equals(way))
                platform = SHARE_MEDIA.SINA;
            else if ("qqz".equals(way))
                platform = SHARE_MEDIA.QZONE;

            ShareHelper.shareWebPageWithOptions(getHostActivity(), title, desc, imgUrl, link, from, strategy, platform);

        } catch (Exception e) {
            Log.w("BuyVipWebFrg", "share from page message failed", e);
        }
    }

    void openWebFromJson(String jsonStr) {
        try {
            JSONTokener jsonTokener = new JSONTokener(jsonStr);
            JSONObject jo = (JSONObject) jsonTokener.nextValue();
            String title = jo.optString("title");
            String url = jo.optString("link");

            // Replaces the content of app_child_layout rather than pushing, using the page's
            // "title" and "link" (empty when missing).
            FragmentNavigator.replaceFragment(R.id.app_child_layout, DuoWebViewFrg.newInstance(title, url));

        } catch (Exception e) {
            Log.w("BuyVipWebFrg", "open page from page message failed", e);
        }
    }
}
