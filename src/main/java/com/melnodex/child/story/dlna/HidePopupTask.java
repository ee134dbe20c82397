package com.melnodex.child.story.dlna;

// Ends the searching state of the device popup.
class HidePopupTask implements Runnable {
    final DLNAManager manager;

    HidePopupTask(DLNAManager dlnaManager) {
        this.manager = dlnaManager;
    }

    @Override
    public void run() {
        // Posted on the decor view, so this runs on the UI thread.
        manager.popup.setSearching(false);
    }
}
