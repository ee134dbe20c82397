/*
 * Forwards each click on a play-mode button to PlayModePanel.onModeSelected with the clicked
 * view's id.
 */
package com.melnodex.child.story.ui.action;

import android.view.View;

class PlayModeClickListener implements View.OnClickListener {
    final PlayModePanel panel;

    PlayModeClickListener(PlayModePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.onModeSelected(v.getId());
    }
}
