/*
 * Positive-button handler for the download-path dialog. It hides the soft keyboard for the text
 * field, then passes true to the fragment's setDialogShowing for this dialog.
 */
package com.melnodex.child.story.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.melnodex.base.util.AppUtils;

class DlPathConfirmListener implements DialogInterface.OnClickListener {

    final DlPathFragment frag;
    final FragmentActivity activity;
    final EditText text;

    DlPathConfirmListener(DlPathFragment frag, FragmentActivity activity, EditText text) {
        this.frag = frag;
        this.activity = activity;
        this.text = text;
    }

    public void onClick(DialogInterface dialog, int which) {
        AppUtils.hideSoftInput(activity, text);
        frag.setDialogShowing(dialog, true);
    }
}
