/*
 * Dialog button handler that hides the soft keyboard for the stored view, using the owning
 * RecordMakeFrg's activity as the Context; it takes no other action.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.gallavia.ksing.utils.UiHelper;

class RecordDismissKeyboardListener implements DialogInterface.OnClickListener {
    final RecordMakeFrg owner;
    final View view;
    RecordDismissKeyboardListener(RecordMakeFrg p, View p1) {this.owner = p; this.view = p1;}

    @Override
    public void onClick(DialogInterface p, int which) {
        UiHelper.hideKeyboard((Context) owner.getActivity(), view);
    }
}
