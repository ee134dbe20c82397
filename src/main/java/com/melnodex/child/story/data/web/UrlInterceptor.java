package com.melnodex.child.story.data.web;

import android.net.Uri;

/**
 * The bridge from web pages to the app: a page navigates to melnodex://...?act=ACTION&amp;param=JSON
 * and the action with its JSON param goes to the page's listener instead of being loaded.
 */
public class UrlInterceptor {
    public static final String SCHEME = "melnodex";

    public interface JsBridgeListener {
        void onBridgeMessage(String action, String param);
    }

    /**
     * true when the url was a bridge call (handed to the listener); false for a url to load.
     */
    public static boolean intercept(String url, JsBridgeListener listener) {
        if (url == null || !url.startsWith(SCHEME + ":")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter("act");
        if (action == null) {
            return false;
        }
        if (listener != null) {
            listener.onBridgeMessage(action, uri.getQueryParameter("param"));
        }
        return true;
    }
}
