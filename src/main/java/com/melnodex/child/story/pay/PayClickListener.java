/*
 * Dialog button action that continues a purchase the user confirmed after the isAutoPay warning.
 * It calls PayManager.doPay directly, skipping pay's check so the same dialog does not appear
 * again.
 */
package com.melnodex.child.story.pay;

import android.app.Activity;
import android.view.View;

import com.melnodex.child.story.pay.common.PayChannel;

final class PayClickListener implements View.OnClickListener {
    final Activity activity;
    final PayChannel payType;
    final long productId;
    final String productName;
    final boolean backupOrder;
    final int buyNumber;

    PayClickListener(Activity activity, PayChannel payType, long productId, String productName, boolean backupOrder, int buyNumber) {
        this.activity = activity;
        this.payType = payType;
        this.productId = productId;
        this.productName = productName;
        this.backupOrder = backupOrder;
        this.buyNumber = buyNumber;
    }

    @Override
    public void onClick(View view) {
        PayManager.doPay(activity, view, payType, productId, productName, backupOrder, buyNumber);
    }
}
