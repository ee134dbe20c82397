/*
 * Cancels the recording when the dialog is cancelled rather than clicked, for example by the back
 * key or a touch outside.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

class RecordMusicDismissListener implements DialogInterface.OnCancelListener {
    final RecordMusicFrg owner;
    RecordMusicDismissListener(RecordMusicFrg p0) {this.owner = p0;}

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.cancelRecord();
    }
}
