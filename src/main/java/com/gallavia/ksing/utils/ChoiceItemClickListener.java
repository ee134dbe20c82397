/*
 * Turns a tap on a choice row into a ChoiceListener callback and then closes the dialog.
 */
package com.gallavia.ksing.utils;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gallavia.ksing.utils.DialogHelper.ChoiceItem;
import com.gallavia.ksing.utils.DialogHelper.ChoiceListener;
import com.gallavia.ksing.utils.DialogHelper.DialogHolder;

final class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    final ChoiceListener listener;

    final DialogHolder dialogHolder;

    ChoiceItemClickListener(ChoiceListener listener, DialogHolder dialogHolder) {
        this.listener = listener;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // The list's adapter must hold ChoiceItem objects. The chosen id and text are reported
        // before the dialog in the DialogHolder is dismissed, so the callback runs while the
        // dialog is still showing.
        ChoiceItem item = (ChoiceItem) adapter.getItem(position);
        listener.onChoiceSelected(item.id, item.text);
        dialogHolder.dialog.dismiss();
    }
}
