package com.melnodex.child.story.ui.activity;

import android.view.View;

import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.ui.nav.ProfileNavigator;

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
        ProfileNavigator.openUrl(activity, ServerApi.BASE_HOST + "/baby/flowpkg.php?act=rule", "包月细则");
    }
}
