/*
 * Toggles the favorite state of the video shown in a MoreVideoView panel, then redraws the panel's
 * favorite icon and resumes playback through the host TabletMainActivity; a click with no current
 * video does nothing.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.view.View;

import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.ui.tablet.TabletMainActivity;

class CollectClickListener implements View.OnClickListener {

    final MoreVideoView panel;

    CollectClickListener(MoreVideoView panel){
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        if (panel.currentVideo == null) {
            return;
        }

        // The result of refreshFavoriteState picks the branch: true removes the video, false adds
        // it.
        if (FavoriteManager.getInstance().refreshFavoriteState(panel.currentVideo)) {
            FavoriteManager.getInstance().removeFavorite(panel.currentVideo);
        } else {
            FavoriteManager.getInstance().addFavorite(panel.activity, panel.currentVideo);
        }
        panel.updateFavoriteIcon();
        ((TabletMainActivity)panel.activity).resumePlayer();
    }
}
