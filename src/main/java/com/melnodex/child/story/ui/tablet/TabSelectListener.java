/*
 * Forwards the navigator's selected position to the activity's FragmentSwitcher, so the
 * navigator's tab order must match the fragment tag order. Unselect and reselect are ignored.
 */
package com.melnodex.child.story.ui.tablet;

import com.melnodex.child.story.ui.tablet.navigation.DuoNavigator;

class TabSelectListener implements DuoNavigator.TabSelectedListener {
    final TabletMainActivity activity;

    TabSelectListener(TabletMainActivity activity) {
        this.activity = activity;
    }

    @Override public void onTabSelected(int position) {
        activity.fragmentSwitcher.selectTab(position);
    }

    @Override public void onTabUnselected(int position) {
    }

    @Override public void onTabReselected(int position) {
    }
}
