/*
 * Hosts a WebView for an album web page whose URL and title come from the fragment arguments, and
 * wires it to PicAlbumWebViewClient and PicAlbumWebChromeClient. The web view client updates the
 * package-visible isAlbumPage flag as pages finish. onBackPressed uses that flag, through
 * setupEmptyView, to offer sharing instead of leaving at once. shareAlbum turns a JSON share
 * payload into a ShareHelper call. onDestroy unregisters the exit listener and takes the WebView
 * down.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.audio.AudioController;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.action.AppExitHelper;
import com.melnodex.base.log.Logger;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;

import org.json.JSONObject;
import org.json.JSONTokener;

public class PicAlbumWebViewFrg extends DuoLoadableFrg{

    WebView webView;
    private static final String TAG = "PicAlbumWebViewFrg";
    private static final String ABOUT_BLANK_URL = "about:blank";
    private String pageUrl = "";
    private String pageTitle = "";
    /**
     * Set by shareAlbum; once true, setupEmptyView no longer offers the share dialog.
     */
    private boolean sharing;
    /**
     * Written by PicAlbumWebViewClient.onPageFinished: true when the finished URL contains
     * "/album.php".
     */
    boolean isAlbumPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString returns null for a missing key, which then replaces the empty
            // default.
            pageUrl = args.getString("url");
            pageTitle = args.getString("title");
        }
        // The listener registered here is cleared again in onDestroy.
        AppExitHelper.getInstance(getHostActivity()).setListener(new PicAlbumBackCallback(this));
    }

    @Override
    protected void onBackPressed() {
        // When the dialog is shown, leaving is left to its buttons; otherwise the fragment
        // navigates back at once.
        if (!setupEmptyView()){
            FragmentNavigator.goBack();
        }
    }

    // Offers to share the album before leaving; returns true when the dialog was shown.
    final boolean setupEmptyView(){
        // The dialog appears only once the view exists, no share has been attempted and the
        // current page is the album page.
        if (webView != null && !sharing && isAlbumPage) {
            DuoDialog.create(getHostActivity(), R.id.common_dialog)
                    .show("提示", "是否将音乐相册分享给好友呢？",
                            new DialogButton[]{new DialogButton("确定", new PicAlbumShareClickListener(this)),
                            new DialogButton("取消", new PicAlbumBackClickListener(this))});
            return true;
        }
        return false;
    }

    @Override
    protected String getTitle() {
        return pageTitle;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View v = getInflater().inflate(R.layout.fragment_webview, container, false);
        webView = (WebView) v.findViewById(R.id.webview_window);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// JS支持
        // A wide viewport together with overview mode fits the page to the screen width; both zoom
        // settings below keep the user from rescaling it.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setter exists only from API 21 and lets an https page load some http content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setOnTouchListener(new PicAlbumTouchListener(this));
        webView.setOnKeyListener(new PicAlbumKeyListener(this));
        webView.setWebViewClient(new PicAlbumWebViewClient(this));
        PicAlbumWebChromeClient chromeClient = new PicAlbumWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            // Available from API 17; false lets page media start playing without a tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        Logger.log("album_trace", "initdata::" + pageUrl);
        webView.loadUrl(pageUrl);
        // Pauses the app's own audio player while the album page is open.
        AudioController.getInstance(getHostActivity()).pause();
        return v;
    }

    void shareAlbum(String jsonStr) {
        // Set before parsing, so even a malformed payload counts as a share attempt.
        sharing = true;
        try {
            JSONTokener jsonParser = new JSONTokener(jsonStr);

            // A payload such as {"title":"t","link":"l"} gives empty strings for the missing desc
            // and imgUrl. Input that is not a JSON object makes the cast throw, and the catch ends
            // the call without sharing.
            JSONObject jsonShare = (JSONObject) jsonParser.nextValue();
            String title = jsonShare.optString("title");
            String desc = jsonShare.optString("desc");
            String imgUrl = jsonShare.optString("imgUrl");
            String link = jsonShare.optString("link");
            ShareHelper.shareWebPage(getHostActivity(), title, desc, imgUrl, link, "musicalbum");
        }catch (Exception e){
            return;
        }
    }

    void onJsMessage(final String jsonStr){
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cast to DownloadListener selects the setListener overload for a null argument.
        AppExitHelper.getInstance(getHostActivity()).setListener((AppExitHelper.DownloadListener) null);
        if (webView != null){
            webView.setOnKeyListener(null);
            // Loading about:blank, which PicAlbumWebViewClient ignores, stops the page before
            // teardown.
            webView.loadUrl(ABOUT_BLANK_URL);
            webView.setVisibility(View.GONE);
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            // The WebView is removed from its parent first because destroy() must only be called
            // on a WebView that is detached from the view hierarchy.
            webView.destroy();
        }
    }

}
