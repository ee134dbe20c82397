package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

/**
 * Dismisses the dialog before asking the fragment to retry the recording.
 */
class RecordRetryClickListener implements DialogInterface.OnClickListener {
    final RecordMusicFrg fragment;

    RecordRetryClickListener(RecordMusicFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.retryRecord();
    }
}
