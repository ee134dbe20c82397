package com.melnodex.child.story.ui.frg.record;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class StoryPagerAdapter extends FragmentPagerAdapter {
    final List fragments;
    final List titles;
    final StorySelectedFrg fragment;

    StoryPagerAdapter(StorySelectedFrg fragment, FragmentManager manager, List fragments, List titles) {
        super(manager);
        this.fragment = fragment;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment)this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The raw List is cast here, so each title entry must be a CharSequence.
        return (CharSequence)this.titles.get(position);
    }
}
