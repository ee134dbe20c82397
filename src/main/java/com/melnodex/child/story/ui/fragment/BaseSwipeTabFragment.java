/*
 * A tab page made of a header, a PagerSlidingTabStrip and a ViewPager. Subclasses supply the tab
 * list through setTabs, and the pager is built from it whichever comes first, the list or the
 * view. Skin events recolour the header while the fragment exists. The event-bus registration
 * spans onCreate to onDestroy, not the view's lifetime.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.ThemeConfig;
import com.melnodex.child.story.message.event.SkinEvents.SkinReadyEvent;
import com.melnodex.child.story.ui.util.HeaderHelper;
import com.melnodex.ui.widget.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A main tab page: the navigation panel, a strip of sub-tabs and a pager with one page a tab.
 */
public class BaseSwipeTabFragment extends BaseTitleFrg {
    protected View headerView;
    protected PagerSlidingTabStrip tabStrip;
    protected ViewPager viewPager;
    /**
     * The same list object is passed to TabPagerAdapter, so the adapter always sees whatever this
     * list holds.
     */
    protected final List<TabEntry> tabs = new ArrayList<TabEntry>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets a skin event arrive before the view exists; headerView is
        // null then, and the handler skips it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View createView(ViewGroup container) {
        View v = getInflater().inflate(R.layout.frg_swipe_tab, container, false);
        headerView = HeaderHelper.attach(getHostActivity(), getInflater(), (ViewGroup) v.findViewById(R.id.header_layout));
        tabStrip = (PagerSlidingTabStrip) v.findViewById(R.id.tabStrip);
        viewPager = (ViewPager) v.findViewById(R.id.view_pager);
        // Covers tabs set before the view existed; setTabs covers the other order.
        if (!tabs.isEmpty()) {
            showTabs();
        }
        return v;
    }

    protected void setTabs(List<TabEntry> entries) {
        tabs.clear();
        tabs.addAll(entries);
        // Before createView, viewPager is null and only the list is stored; createView builds the
        // pager later.
        if (viewPager != null) {
            showTabs();
        }
    }

    private void showTabs() {
        // A new adapter is made on each call. The strip is bound after it, so it reads the new
        // titles and count.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabs));
        // Keeps one page on each side of the current one alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(1);
        tabStrip.setViewPager(viewPager);
    }

    /**
     * The navigation panel takes the colour of the theme from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Skin_Ready(SkinReadyEvent event) {
        ThemeConfig theme = event.getThemeConfig();
        // Does nothing when the theme is missing or the header is not yet built.
        if (theme != null && headerView != null) {
            headerView.setBackgroundColor(theme.getNavNormalColor());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    static class TabPagerAdapter extends FragmentPagerAdapter {
        final List<TabEntry> tabs;

        TabPagerAdapter(FragmentManager fm, List<TabEntry> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment already built for that entry; the pager only calls this when it
            // holds no fragment for the position yet.
            return tabs.get(position).fragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }
    }
}
