/*
 * Click listener that hides the MoreVideoView panel it was built for.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.view.View;

class PanelRefreshListener implements View.OnClickListener {

    final MoreVideoView panel;

    PanelRefreshListener(MoreVideoView panel){
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.hide();
    }
}
