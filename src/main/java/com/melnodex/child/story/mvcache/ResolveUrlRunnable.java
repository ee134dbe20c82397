/*
 * Resolves a playable URL and reports the outcome to MVCACHE observers as exactly one task:
 * NetworkUnavailableTask, TooManyRetriesTask, NoUrlTask or HostResultTask. It reads the manager's
 * retryCount and failCount to decide whether to give up or to switch to a redirect URL built by
 * ServerApi. Depending on SERVER_CONF, it may probe the URL for a single 301 or 302 hop. Finally
 * it wraps the URL through the manager's proxy server.
 */
package com.melnodex.child.story.mvcache;

import android.net.Uri;
import android.text.TextUtils;

import com.melnodex.child.story.App;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.base.log.Logger;
import com.melnodex.common.util.StringUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 解析在线播放地址
 */
class ResolveUrlRunnable implements Runnable {
    final MvCacheManager owner;
    final String url;
    /**
     * rid is used only in the statistics report.
     */
    final long rid;

    ResolveUrlRunnable(final MvCacheManager m, final String ur, final long ri) {
        owner = m;
        url = ur;
        rid = ri;
    }

    @Override
    public void run() {
        String tmpurl = url;
        if (!NetworkStateUtil.isConnected()) {
            AsyncTask2.getInstance().notifyObservers(EventType.OBSERVER_MVCACHE,
                    new NetworkUnavailableTask(this));
        } else if (owner.retryCount > 5 || owner.failCount > 10) {
            // Reached when retryCount is above 5 or failCount is above 10, so 6 retries or 11
            // failures give up.
            AsyncTask2.getInstance().notifyObservers(EventType.OBSERVER_MVCACHE,
                    new TooManyRetriesTask(this));
        } else {
            // Past the give-up check, retryCount 2 to 5 or failCount 8 to 10 switches to a
            // redirect URL. For example, retryCount 3 with failCount 0 switches, but retryCount 1
            // with failCount 7 does not.
            if (owner.retryCount > 1 || owner.failCount > 7) {
                if (App.getInstance().getExtra("play_from") != null) {
                    // The play_from extra is reported only when it is present, with rid appended
                    // as a query-style suffix.
                    StatisticsReporter.report("play_get_new_url", (String) App.getInstance().getExtra("play_from"), "&rid=" + rid);                }
                String newUrl = ServerApi.buildRedirectUrl(url);
                // An empty redirect result keeps the original URL.
                if (!StringUtils.isEmpty(newUrl)) {
                    Logger.debug("Video_mvcachemgr", "切换新的下载地址，："
                            + newUrl);
                    tmpurl = newUrl;
                }
            }
            // Both a non-empty URL and a proxy server are required, and otherwise the else branch
            // sends NoUrlTask.
            if (!TextUtils.isEmpty(tmpurl) && owner.proxyServer != null) {
                Logger.debug("Video_mvcachemgr", "4.threadRequestMVUrl, online url:"
                        + tmpurl);
                // 以下处理是为解析跳转获取真实地址
                String host = null;
                try { // 解析真实下载地址
                    // SERVER_CONF 0 skips the probe. Any other value probes with the default
                    // request method, and a value of 2 switches to HEAD.
                    int serverConf = AppConfig.SERVER_CONF.getValue();
                    if (serverConf != 0) {
                        HttpURLConnection realUrlCon = (HttpURLConnection) new URL(
                                tmpurl).openConnection();
                        try {
                            // Redirects are not followed, so the 301 or 302 response and its
                            // Location header can be read.
                            realUrlCon.setInstanceFollowRedirects(false);
                            if (serverConf == 2) {
                                realUrlCon.setRequestMethod("HEAD");
                            }
                            // Only one hop is read. A 301 or 302 replaces tmpurl with the Location
                            // header, and any other code keeps it.
                            if (realUrlCon.getResponseCode() == 302
                                    || realUrlCon.getResponseCode() == 301) {
                                tmpurl = realUrlCon.getHeaderField("Location");
                                Logger.info("Video_mvcachemgr", "cdn url 302跳转，location:" + tmpurl);
                            }
                        } finally {
                            // disconnect runs in finally, so the connection is released even when
                            // reading the response throws.
                            realUrlCon.disconnect();
                        }
                    }
                } catch (Exception ex) {
                    // Probe failures are only printed, and resolution goes on with tmpurl.
                    ex.printStackTrace();
                }
                try {
                    // host comes from the possibly redirected URL and is used only for the
                    // host_result event.
                    host = Uri.parse(tmpurl).getHost();
                    Logger.info("Video_mvcachemgr", "local host:" + host);
                } catch (Exception ex) {
                    // 解析失败时 host 保持为 null
                }
                // proxyServer is read again here, and a null gives HostResultTask an empty result,
                // which leads to error 1.
                final String finurl = owner.proxyServer == null ? null
                        : owner.proxyServer.getProxyUrl(tmpurl);

                final String finhost = host;
                AsyncTask2.getInstance().notifyObservers(EventType.OBSERVER_MVCACHE,
                        new HostResultTask(this, finurl, finhost));
            } else {
                AsyncTask2.getInstance().notifyObservers(EventType.OBSERVER_MVCACHE,
                        new NoUrlTask(this));
            }
        }
    }
}
