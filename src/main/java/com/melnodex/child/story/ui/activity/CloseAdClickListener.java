/*
 * A click on the close button hides the player's ad container.
 */
package com.melnodex.child.story.ui.activity;

import android.view.View;

/**
 * The close button hides the banner slot.
 */
class CloseAdClickListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    CloseAdClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The container is hidden with GONE, not INVISIBLE, so its space is given back to the
        // layout.
        activity.adContainer.setVisibility(View.GONE);
    }
}
