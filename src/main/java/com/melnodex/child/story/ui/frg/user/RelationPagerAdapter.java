/*
 * Feeds a ViewPager from two parallel lists for the relation home screen: position i maps to the
 * fragment at index i and the title at index i.
 */
package com.melnodex.child.story.ui.frg.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class RelationPagerAdapter extends FragmentPagerAdapter {
    final UserRelationHomeFrg homeFragment;
    final List fragments;
    /**
     * Raw list whose elements are cast to CharSequence; it needs at least as many entries as
     * fragments, since getCount uses only the fragment list.
     */
    final List titles;

    RelationPagerAdapter(UserRelationHomeFrg frg, FragmentManager manager, List list, List list1) {
        super(manager);
        homeFragment = frg;
        fragments = list;
        titles = list1;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
