/*
 * Selects the tapped DuoTag's position with callbacks on and the animated flag off, so tapping the
 * selected tab again reports onTabReselected.
 */
package com.melnodex.child.story.ui.tablet.navigation;

import android.view.View;

class TagClickListener implements View.OnClickListener {

    final DuoNavigator navigator;

    TagClickListener(DuoNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onClick(View v) {
        final DuoTag clickedView = (DuoTag) v;
        DuoNavigator.performSelection(navigator, clickedView.getPosition(), false, true, false);
    }
}
