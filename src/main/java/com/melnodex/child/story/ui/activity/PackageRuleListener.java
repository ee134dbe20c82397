/*
 * Click handler that takes the user away from the player to the package rules page, whose address
 * is the server's base host plus a fixed path and query.
 */
package com.melnodex.child.story.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melnodex.child.story.api.ServerApi;

/**
 * Shows the carrier package's rules page instead of playing.
 */
class PackageRuleListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    PackageRuleListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_VIEW with this URI lets the system choose which installed app shows the page; the
        // clicked view itself is ignored.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(ServerApi.BASE_HOST + "/baby/flowpkg.php?act=rule")));
    }
}
