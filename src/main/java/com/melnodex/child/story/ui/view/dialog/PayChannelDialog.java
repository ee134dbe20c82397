package com.melnodex.child.story.ui.view.dialog;

import com.melnodex.child.story.pay.common.PayChannel;

/**
 * The choice of a payment channel.
 */
public class PayChannelDialog {

    public interface OnChannelSelectListener {
        void onSelect(PayChannel item);
    }
}
