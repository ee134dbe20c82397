/*
 * Handles messages from the purchase page's script bridge by dispatching each action name to a
 * BuyVipWebFrg method, which receives the raw params string.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.web.UrlInterceptor;

class BuyVipWebJsBridge implements UrlInterceptor.JsBridgeListener {

    final BuyVipWebFrg owner;

    BuyVipWebJsBridge(BuyVipWebFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onBridgeMessage(String action, String params) {
        // A null action is dropped here, and names that match no branch below are ignored as well.
        if (action == null) {
            return;
        }
        if (action.equals("pay")) { //pay for order
            owner.payFromJson(params);
        } else if (action.equals("login")) {
            // The login action ignores params and only re-runs initEmptyLayout on the fragment.
            owner.initEmptyLayout();
        } else if (action.equals("w2c_share")) {
            owner.shareFromJson(params);
        } else if (action.equals("w2c_open_webview")) {
            owner.openWebFromJson(params);
        } else if (action.equals("open_market")) {
            owner.openMarketFromJson(params);
        }
    }
}
