package com.melnodex.child.story.ui.tablet;

import com.melnodex.child.story.ui.tablet.popup.QuitPopup;

/**
 * Confirming the quit popup releases the activity's shared resources and finishes it.
 */
class ExitCallback implements QuitPopup.OnQuitConfirmListener {
    final TabletMainActivity activity;

    ExitCallback(TabletMainActivity activity) {
        this.activity = activity;
    }

    @Override public void onConfirm() {
        activity.releaseResources();
        activity.finish();
    }
}
