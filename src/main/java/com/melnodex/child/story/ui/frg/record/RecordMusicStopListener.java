/*
 * Stop button handler that dismisses the dialog, marks stopRequested and, in local mode, moves
 * straight to status 3.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

class RecordMusicStopListener implements DialogInterface.OnClickListener {
    final RecordMusicFrg owner;
    RecordMusicStopListener(RecordMusicFrg p0) {this.owner = p0;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.stopRequested = true;
        if (owner.recordMode.isLocal()) {
            owner.showStatus(3);
        } else {
        	// Outside local mode, ignoreStatus stays set for one second until RecordMusicResetTask
        	// clears it, and status 0 is shown.
        	owner.ignoreStatus = true;
        	owner.uiHandler.postDelayed(new RecordMusicResetTask(this), 1000L);
        	owner.showStatus(0);
        }
    }
}
