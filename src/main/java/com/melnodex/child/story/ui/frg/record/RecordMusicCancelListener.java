/*
 * Dialog button that cancels the recording on RecordMusicFrg and then dismisses the dialog, so
 * cancelRecord runs while the dialog is still showing.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

class RecordMusicCancelListener implements DialogInterface.OnClickListener {
    final RecordMusicFrg owner;
    RecordMusicCancelListener(RecordMusicFrg p0) {this.owner = p0;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.cancelRecord();
        dialog.dismiss();
    }
}
