/*
 * Runs once user data is available: it logs the purchase attempt, then starts payment through
 * PayManager with the fragment's host activity, web view, source and game id.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.pay.PayManager;
import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;

class BuyVipWebPayCallback implements ResultCallback<DuoUser> {

    final BuyVipWebFrg frag;
    final PayChannel item;
    final long id;
    /**
     * Passed through unchanged as PayManager.pay's flag argument.
     */
    final boolean flag;

    BuyVipWebPayCallback(BuyVipWebFrg frg, PayChannel item, long id, boolean flag) {
        this.frag = frg;
        this.item = item;
        this.id = id;
        this.flag = flag;
    }

    @Override
    public DuoUser onResult(DuoUser user, Object args) {
        // Event value is the channel name and the id joined by "_"; for example, channel Ali with
        // id 12 gives "Ali_12".
        ShareHelper.logEvent("buy_vip_info", item.toString() + "_" + id);
        PayManager.pay(frag.getHostActivity(), frag.webView, item, id, frag.fromSource, flag, frag.fromGameId);
        return null;
    }
}
