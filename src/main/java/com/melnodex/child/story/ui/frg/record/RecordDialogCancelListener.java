package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

/**
 * Cancelling the dialog aborts the recording first, then dismisses the dialog.
 */
class RecordDialogCancelListener implements DialogInterface.OnCancelListener {
    final RecordMusicFrg fragment;

    RecordDialogCancelListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.abortRecord();
        dialog.dismiss();
    }
}
