/*
 * Routes messages from the page's JavaScript bridge to the web fragment. Share, open-page and
 * receive-VIP actions have their own handlers, and any other action goes to the generic message
 * handler with its parameter.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.web.UrlInterceptor;

class WebBridgeListener implements UrlInterceptor.JsBridgeListener {
     final DuoWebViewClient wrapper;

    WebBridgeListener(DuoWebViewClient client) {
        this.wrapper = client;
    }

    @Override
    public void onBridgeMessage(String action, String param) {
        // A null action is dropped without calling any handler.
        if(action != null) {
            if(action.equals("w2c_share")) {
                wrapper.fragment.shareFromJson(param);
            } else if(action.equals("w2c_open_webview")) {
                wrapper.fragment.openPageFromJson(param);
            } else if (action.equals("w2c_receive_vip")) {
                // A VIP receipt calls tryLoad and ignores the parameter.
                wrapper.fragment.tryLoad();
            } else {
                wrapper.fragment.onJsMessage(action, param);
            }
        }

    }
}
