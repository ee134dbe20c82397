/*
 * Runnable holding a RecordMusicFrg whose run method does nothing when executed.
 */
package com.melnodex.child.story.ui.frg.record;

class RecordMusicNoopTask implements Runnable {
    final RecordMusicFrg owner;
    RecordMusicNoopTask(RecordMusicFrg p0) {this.owner = p0;}

    @Override
    public void run() {

    }
}
