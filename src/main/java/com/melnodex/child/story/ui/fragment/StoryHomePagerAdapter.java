/*
 * Serves StoryHomeFrg's tab pages from its fragments and tabTitles lists by position, so both
 * lists must share one order and tabTitles must be at least as long as fragments.
 */
package com.melnodex.child.story.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class StoryHomePagerAdapter extends FragmentPagerAdapter {

    StoryHomeFrg owner;

    StoryHomePagerAdapter(StoryHomeFrg owner, FragmentManager fm) {
        super(fm);
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return owner.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return owner.tabTitles.get(position);
    }
}
