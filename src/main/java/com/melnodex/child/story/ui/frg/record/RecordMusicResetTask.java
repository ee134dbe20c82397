/*
 * Clears ignoreStatus on the fragment of the RecordMusicStopListener that posted this task one
 * second earlier.
 */
package com.melnodex.child.story.ui.frg.record;

class RecordMusicResetTask implements Runnable {
    final RecordMusicStopListener owner;
    RecordMusicResetTask(RecordMusicStopListener p0) {this.owner = p0;}

    @Override
    public void run() {
    	owner.owner.ignoreStatus = false;
    }
}
