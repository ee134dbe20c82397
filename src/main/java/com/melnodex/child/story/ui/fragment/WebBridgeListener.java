package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.web.UrlInterceptor;

/**
 * Sends JS bridge actions to the outer fragment. A null action is ignored.
 */
class WebBridgeListener implements UrlInterceptor.JsBridgeListener {
     final DuoWebViewFrg$3 wrapper;

    WebBridgeListener(DuoWebViewFrg$3 client) {
        this.wrapper = client;
    }

    @Override
    public void onBridgeMessage(String action, String param) {
        if(action != null) {
            if(action.equals("w2c_share")) {
                wrapper.outerFrg.share(param);
            } else if(action.equals("w2c_open_webview")) {
                wrapper.outerFrg.openWeb(param);
            } else if (action.equals("w2c_receive_vip")) {
                wrapper.outerFrg.tryLoad();
            } else {
                // Actions not listed above go to the generic handler with their param.
                wrapper.outerFrg.onJsMessage(action, param);
            }
        }

    }
}
