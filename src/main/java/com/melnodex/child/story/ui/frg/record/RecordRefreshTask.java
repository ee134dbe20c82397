/*
 * Runnable that calls the owning RecordMakeFrg's updateTimer each time it runs.
 */
package com.melnodex.child.story.ui.frg.record;

class RecordRefreshTask implements Runnable {
    final RecordMakeFrg owner;
    RecordRefreshTask(RecordMakeFrg p0) {this.owner = p0;}

    @Override
    public void run() {
        owner.updateTimer();
    }
}
