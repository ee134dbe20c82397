/*
 * Shows a modal wait dialog built from the loading_dialog layout and keeps a static pointer to the
 * instance on screen. The setters only store values. show() builds the Dialog on its first call,
 * pushes the message, spinner visibility and back-key cancelling into it each time, then records
 * itself as current. Both dismiss() and the dismiss listener clear that pointer, but only while it
 * still refers to this instance.
 */
package com.melnodex.child.story.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melnodex.child.story.R;

/**
 * A modal "please wait" dialog with a message and a spinner. The one on screen is also reached
 * through {@link #getInstance()}, so it can be closed when the app exits.
 */
public class LoadingDialog {

    /**
     * Last shown instance, or null when none is showing; getInstance reads it.
     */
    private static LoadingDialog current;

    private final Context context;
    private Dialog dialog;
    private String message;
    private boolean showProgress = true;
    private boolean cancelOnBack = true;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * The dialog on screen, or one with nothing to close.
     */
    public static LoadingDialog getInstance() {
        LoadingDialog dlg = current;
        // A fresh instance has no Dialog, so calling dismiss() on it does nothing.
        return dlg != null ? dlg : new LoadingDialog(null);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setCancelOnBack(boolean cancelOnBack) {
        this.cancelOnBack = cancelOnBack;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.loading_dialog);
            // A transparent window background, so only the layout's own drawing shows around the
            // content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Another LoadingDialog may have been shown since; clearing only when current
                    // is this keeps that one reachable.
                    if (current == LoadingDialog.this) {
                        current = null;
                    }
                }
            });
        }
        // These are applied on every show, so settings changed between calls take effect on the
        // reused Dialog.
        dialog.setCancelable(cancelOnBack);
        ((TextView) dialog.findViewById(R.id.loading_dialog_message)).setText(message);
        dialog.findViewById(R.id.loading_dialog_progress).setVisibility(showProgress ? View.VISIBLE : View.GONE);
        dialog.show();
        current = this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (current == this) {
            current = null;
        }
    }
}
