/*
 * Reacts to SongStudio status changes: on status 5 it stops the preview and starts writing to the
 * song's recordFileURL, choosing startLocal or startRecord by recordMode. Other statuses are
 * ignored, and 0 is always returned.
 */
package com.melnodex.child.story.ui.frg.record;

import cn.gallavia.songstudio.SongStudio;

class RecordMusicStatusListener implements SongStudio.SongStudioStatusChangeListener {
    final RecordMusicFrg owner;
    RecordMusicStatusListener(RecordMusicFrg p0) {this.owner = p0;}

    @Override
    public int onStatusChanged(int status) {
		switch (status) {
		case 5:
            owner.stopPreview();

            if (owner.recordMode.isLocal()) {
                owner.songStudio.startLocal(owner.song.recordFileURL, 0, 0);
            } else {
            	owner.songStudio.startRecord(owner.song.recordFileURL, 0, 0);
            }

			break;
		}
		return 0;
	}
}
