/*
 * A WebView that stands in as a PlayerView for iqiyi content, showing playback as a web page.
 * attachActivity registers it with the hosting PlayerHost, enables JavaScript and installs a
 * client that reports PLAYING to the returned controller whenever a page finishes loading. Most
 * playback controls do nothing here; restart reloads the page, and showVideo or hideVideo toggle
 * visibility.
 */
package com.melnodex.child.story.thirdparty.iqiyi;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.graphics.Bitmap;

import com.melnodex.child.story.data.ResType;
import com.melnodex.child.story.media.playlist.PlayerState;
import com.melnodex.child.story.ui.view.player.PlayerController;
import com.melnodex.child.story.ui.view.player.PlayerHost;
import com.melnodex.child.story.ui.view.player.PlayerView;

public class DuoIqiyiPlayer extends WebView implements PlayerView {
    private static final String TAG = "DuoIqiyiPlayer";
    /**
     * Returned by the host's registerPlayer; it is null until attachActivity runs.
     */
    PlayerController playerController;
    private PlayerHost callback;
    private Activity activity;
    private boolean ready = false;

    public DuoIqiyiPlayer(Context context) {
        super(context);
    }

    public DuoIqiyiPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DuoIqiyiPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The activity must be a PlayerHost, or the casts throw. Call this before loading a page,
     * because the page callbacks use playerController.
     */
    public void attachActivity(Activity act) {
        activity = act;
        callback = (PlayerHost) act;
        // Registers this view with the host as the Iqiyi resource type.
        playerController = ((PlayerHost) act).registerPlayer(this, ResType.Iqiyi);
        WebSettings ws = getSettings();
        //设置支持javascript
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(false);
        // 激活View的requestFocus方法, 为触屏操作做准备
        requestFocus(130);
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // Every finished page, including each one reached through a followed link, is reported
            // to the controller as PLAYING.
            public void onPageFinished(WebView view, String url) {
                playerController.onPlayStateChanged(PlayerState.PLAYING);
            }

            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Every link loads inside this view and hides the controller's loading indicator;
            // returning true tells WebView the load is handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                playerController.setLoadingVisible(false);
                return true;
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Reports the ready flag, which starts false.
     */
    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void stop() {

    }

    @Override
    public void reset() {

    }

    /**
     * Playback position isn't tracked here: duration and progress are 0, seeking is refused and
     * isPlaying is false.
     */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public View getVideoView() {
        // The WebView itself is the surface the host places on screen.
        return this;
    }

    @Override
    public boolean canSeekTo(int pos) {
        return false;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public int getPlayProgress() {
        return 0;
    }

    @Override
    public void clearCallbacks() {

    }

    /**
     * Reloading fires onPageFinished again, which reports PLAYING once more.
     */
    @Override
    public void restart() {
        reload();
    }

    @Override
    public void togglePlayPause() {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void seekTo(int pos) {

    }

    @Override
    public void showVideo() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hideVideo() {
        // INVISIBLE hides the page but keeps its layout space.
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean canAnimateLayout() {
        return false;
    }

    public void release() {

    }
}
