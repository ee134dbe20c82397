/*
 * Forwards the payment channel picked in PayChannelDialog to BuyVipWebFrg.payByChannel, together
 * with the item position and expanded flag captured when the dialog was opened.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.pay.common.PayChannel;
import com.melnodex.child.story.ui.view.dialog.PayChannelDialog;

class BuyVipWebItemCallback implements PayChannelDialog.OnChannelSelectListener {

    final BuyVipWebFrg frag;
    /**
     * Position and expanded flag are fixed at creation, so each dialog needs its own callback
     * instance.
     */
    final int position;
    final boolean expanded;

    BuyVipWebItemCallback(BuyVipWebFrg frg, int position, boolean expanded) {
        this.frag = frg;
        this.position = position;
        this.expanded = expanded;
    }

    @Override
    public void onSelect(PayChannel item) {
        frag.payByChannel(item, position, expanded);
    }
}
