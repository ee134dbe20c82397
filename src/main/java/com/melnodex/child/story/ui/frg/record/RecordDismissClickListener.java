package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

/**
 * Button handler that aborts the recording, then dismisses the dialog.
 */
class RecordDismissClickListener implements DialogInterface.OnClickListener {
    final RecordMusicFrg fragment;

    RecordDismissClickListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.abortRecord();
        dialog.dismiss();
    }
}
