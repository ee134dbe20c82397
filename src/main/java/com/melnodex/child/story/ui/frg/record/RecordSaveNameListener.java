/*
 * Dialog confirm button that stores the typed text as the song name, using a fixed default name
 * when the field is empty, then hides the keyboard and calls onNameSaved.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.gallavia.ksing.utils.UiHelper;

//键盘存储名字
class RecordSaveNameListener implements DialogInterface.OnClickListener {
    final RecordMakeFrg owner;
    final EditText nameInput;
    final View view;

    RecordSaveNameListener(RecordMakeFrg c, EditText p2, View p3) {
        this.owner = c;
        this.nameInput = p2;
        this.view = p3;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // isEmpty only checks for zero length, so a name of spaces is kept as typed; the name is
        // set before onNameSaved runs.
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            owner.song.name = "故事";
        } else {
            owner.song.name = nameInput.getText().toString();
        }
        UiHelper.hideKeyboard((Context) owner.getActivity(), view);
        owner.onNameSaved();
    }
}
