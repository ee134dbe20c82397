package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

/**
 * Aborts the recording on cancel; it does not call dismiss on the dialog.
 */
class RecordCancelListener implements DialogInterface.OnCancelListener {
    final RecordMusicFrg fragment;

    RecordCancelListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.abortRecord();
    }
}
