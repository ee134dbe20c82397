/*
 * Handles a click on the dialog's settings button by opening the system developer settings with
 * the activity last stored by PlayDispatcher.getInstance.
 */
package com.melnodex.child.story.media;

import android.view.View;

import com.melnodex.base.util.AppUtils;

class DevOptionsClickListener implements View.OnClickListener {
    final PlayDispatcher owner;

    DevOptionsClickListener(PlayDispatcher playDispatcher) {
        owner = playDispatcher;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openDevelopmentSettings(PlayDispatcher.activity);
    }
}
