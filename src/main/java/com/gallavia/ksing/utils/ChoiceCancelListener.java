/*
 * Forwards a dialog's cancel event to the wrapped ChoiceListener's onCancel; which dialog was
 * cancelled does not matter. DialogHelper sets one on each choice dialog.
 */
package com.gallavia.ksing.utils;

import android.content.DialogInterface;

import com.gallavia.ksing.utils.DialogHelper.ChoiceListener;

final class ChoiceCancelListener implements DialogInterface.OnCancelListener {
    final ChoiceListener listener;

    ChoiceCancelListener(ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onCancel();
    }
}
