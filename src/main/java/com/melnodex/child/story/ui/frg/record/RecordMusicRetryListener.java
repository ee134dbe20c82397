/*
 * Dialog button that dismisses the dialog first and then cancels the recording, the reverse of the
 * cancel listener's order.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

class RecordMusicRetryListener implements DialogInterface.OnClickListener {
    final RecordMusicFrg owner;
    RecordMusicRetryListener(RecordMusicFrg p0) {this.owner = p0;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.cancelRecord();
    }
}
