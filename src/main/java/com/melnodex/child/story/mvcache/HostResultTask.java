/*
 * Delivers the result of ResolveUrlRunnable to the listener. An empty resolved URL becomes source
 * error 1, and any other URL is parsed into a Uri and reported as resolved. In both cases, when
 * the host is known, a host_result event tagged with the host and _fail or _suc is logged.
 */
package com.melnodex.child.story.mvcache;

import android.net.Uri;
import android.text.TextUtils;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;

//重定向结果

class HostResultTask extends AsyncTask2.EventObserver<PlaybackListener> {
        final ResolveUrlRunnable owner;
        final String resolvedUrl;
        final String host;

        HostResultTask(final ResolveUrlRunnable m, final String url, final String hst) {
            owner = m;
            resolvedUrl = url;
            host = hst;
        }

        @Override
        public void call() {
            // isEmpty covers both a null URL from a missing proxy server and an empty string.
            if (TextUtils.isEmpty(resolvedUrl)) {
                playbackListener.onSourceError(1);
                // host is null when the resolver could not parse it, and then no event is logged.
                if (null != host) {
                    ShareHelper.logEvent("host_result", host + "_fail");
                }
            } else {
                playbackListener.onSourceResolved(Uri.parse(resolvedUrl));
                if (null != host) {
                    ShareHelper.logEvent("host_result", host + "_suc");
                }
            }
        }
    }
