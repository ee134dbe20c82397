/*
 * Shows a TipPopup anchored to a view and turns its OK or cancel choice into exactly one call on
 * the ActionCallback.
 */
package com.melnodex.child.story.ui.view.dialog;

import android.app.Activity;
import android.view.View;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.ui.view.popup.TipPopup;

/**
 * Asks a logged-in user to refresh the VIP state after buying; OK reports success, cancel failure.
 */
public class TipDialog {
    private final ActionCallback callback;

    public static TipDialog create(ActionCallback callback) {
        return new TipDialog(callback);
    }

    private TipDialog(ActionCallback callback) {
        this.callback = callback;
    }

    public void showAt(View anchor) {
        // The anchor's context is cast to Activity, so the anchor must sit in an activity's window
        // or the cast throws ClassCastException.
        TipPopup popup = new TipPopup((Activity) anchor.getContext(), "已完成购买？刷新会员状态", "刷新", "取消");
        popup.setCallback(new TipPopup.UserCallback() {
            @Override
            public void onAction(boolean bOk) {
                if (bOk) {
                    callback.onSuccess();
                } else {
                    // Cancel is reported through onFail with code 0.
                    callback.onFail(0);
                }
            }
        });
        popup.showAt(anchor);
    }
}
