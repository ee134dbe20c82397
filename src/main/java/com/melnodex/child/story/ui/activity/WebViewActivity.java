/*
 * Full-screen page with a title bar and a back button around a WebView that opens the URL taken
 * from the launching intent. The title-bar button finishes the activity rather than stepping back
 * through the page history.
 */
package com.melnodex.child.story.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melnodex.child.story.R;

/**
 * A link of a promotion page in a page of its own: extras adTitle (the title) and adUrl.
 */
public class WebViewActivity extends Activity implements View.OnClickListener {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.tv_web_title)).setText(getIntent().getStringExtra("adTitle"));
        findViewById(R.id.iv_web_back).setOnClickListener(this);
        WebView webView = (WebView) findViewById(R.id.webview_window);
        // JavaScript and DOM storage are switched on so that script-driven pages, and pages that
        // use local storage, work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("adUrl"));
    }

    @Override
    public void onClick(View v) {
        // Only the back image registers this listener, so any click ends the page.
        finish();
    }
}
