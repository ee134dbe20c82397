/*
 * Builds a DuoDialog with at most a negative and a positive button. The Builder collects the
 * title, message, cancelability and the two buttons; create() makes the dialog, applies
 * cancelability and binds the content but does not show it, so the caller shows it. A
 * DialogInterface.OnClickListener is wrapped so that a tap passes it the dialog from the builder's
 * latest create() call and the matching BUTTON_ constant. The wrapper reads the builder's dialog
 * field at tap time, so if one builder calls create() twice, all its wrapped listeners point at
 * the newer dialog.
 */
package com.melnodex.ui.widget.duodialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

/**
 * A {@link DuoDialog} put together by a builder, with a negative and a positive button.
 */
public class DuoDialog2 extends DuoDialog {

    DuoDialog2(Activity activity) {
        // View.NO_ID is handed on as the id that DuoDialog sets on its inflated content view.
        super(activity, View.NO_ID);
    }

    public static class Builder {

        private final Activity activity;
        private String title;
        private String message;
        private boolean cancelable = true;
        private DialogButton negativeButton;
        private DialogButton positiveButton;
        /**
         * Assigned only in create(); the forwarding listeners read it when tapped, so it is null
         * before create() runs.
         */
        private DuoDialog2 dialog;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeButton = new DialogButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            // A null listener is still wrapped; the wrapper skips the call, so the button only
            // closes the dialog.
            return setNegativeButton(text, forward(listener, DialogInterface.BUTTON_NEGATIVE));
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveButton = new DialogButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, forward(listener, DialogInterface.BUTTON_POSITIVE));
        }

        private View.OnClickListener forward(final DialogInterface.OnClickListener listener, final int which) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            };
        }

        public DuoDialog2 create() {
            dialog = new DuoDialog2(activity);
            dialog.setCancelable(cancelable);
            // The negative button comes first in the row. A button that was never set stays null
            // and bind leaves it out, so a builder with no buttons gives an empty button row.
            dialog.bind(title, message, new DialogButton[]{negativeButton, positiveButton});
            return dialog;
        }
    }
}
