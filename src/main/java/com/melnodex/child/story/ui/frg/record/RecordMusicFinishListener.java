/*
 * Dialog button that closes the whole host activity of RecordMusicFrg; nothing happens when the
 * fragment is no longer attached to an activity.
 */
package com.melnodex.child.story.ui.frg.record;

import android.content.DialogInterface;

class RecordMusicFinishListener implements DialogInterface.OnClickListener {
    final RecordMusicFrg owner;
    RecordMusicFinishListener(RecordMusicFrg p0) {this.owner = p0;}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	if (owner != null && owner.getActivity() != null) {
    		owner.getActivity().finish();
    	}
    }
}
