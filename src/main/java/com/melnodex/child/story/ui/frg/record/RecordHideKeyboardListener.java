/*
 * Dialog click handler that only hides the soft keyboard for the given view, passing the
 * RecordMakeFrg's current activity as Context; the dialog and button index are ignored.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.gallavia.ksing.utils.UiHelper;

//隐藏键盘
class RecordHideKeyboardListener implements DialogInterface.OnClickListener {
    final RecordMakeFrg owner;
    final View view;

    RecordHideKeyboardListener(RecordMakeFrg p, View p2) {
        this.owner = p;
        this.view = p2;
    }

    @Override
    public void onClick(DialogInterface p, int which) {
        UiHelper.hideKeyboard((Context) owner.getActivity(), view);
    }
}
