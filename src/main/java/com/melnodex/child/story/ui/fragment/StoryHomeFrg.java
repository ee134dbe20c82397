/*
 * Hosts four tabbed child pages in a ViewPager: two UserSongRankFrg instances that differ by a
 * boolean flag, a UserRankFrg, and an AudioHomeFrg built from a bundle. StoryHomePagerAdapter gets
 * this fragment and the child fragment manager, and the tab strip follows the pager. tabTitles
 * lists one title per page in the same order as fragments.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.frg.user.UserRankFrg;
import com.melnodex.child.story.ui.frg.user.UserSongRankFrg;
import com.melnodex.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoryHomeFrg extends BaseTitleFrg {

    public static StoryHomeFrg newInstance(MediaNode data) {
        // Defaults: no title, no auto-load and showTabs false.
        return newInstance(data, false, false, false);
    }

    public static StoryHomeFrg newInstance(MediaNode data, boolean showTitle, boolean autoLoad, boolean showTabs) {
        StoryHomeFrg f = new StoryHomeFrg();
        f.mediaNode = data;
        f.autoLoad = autoLoad;
        f.showTitle = showTitle;
        f.showTabs = showTabs;
        return f;
    }

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;// 选项卡

    List<Fragment> fragments;

    @Override
    protected boolean isTitleEnabled() {
        // showTabs is a boxed Boolean; null counts as true, otherwise its value is returned.
        return (showTabs == null) ? true : showTabs;
    }

    private boolean showTitle = false;

    private Boolean showTabs = false;

    /**
     * The order must match the order in which createView adds the pages.
     */
    List<String> tabTitles = Arrays.asList("最热", "最新", "主播", "经典");

    @Override
    public String getTitle() {
        return (showTitle && mediaNode != null) ? "故事屋" : "";
    }

    @Override
    protected View createView(ViewGroup container) {

        View view = getInflater().inflate(R.layout.frg_story_home, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Keeps up to two pages on each side of the current one alive; from page 0 with four
        // pages, pages 1 and 2 stay created.
        viewPager.setOffscreenPageLimit(2);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabStrip);

        fragments = new ArrayList<>();
        fragments.add(UserSongRankFrg.newInstance(mediaNode, true));
        fragments.add(UserSongRankFrg.newInstance(mediaNode, false));
        fragments.add(UserRankFrg.newInstance(mediaNode));
        // The bundle is built with the "default" source path and this fragment's rootId, so
        // mediaNode must be non-null; showstatus is then set to false in it.
        Bundle bundle = new MediaNode(6, 1, "经典", "").toBundle("default", mediaNode.rootId);
        bundle.putBoolean("showstatus", false);
        // Fragment.instantiate creates AudioHomeFrg by class name and sets the bundle as its
        // arguments.
        Fragment classFragment = Fragment.instantiate(getHostContext(), AudioHomeFrg.class.getName(), bundle);
        fragments.add(classFragment);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new StoryHomePagerAdapter(this, getChildFragmentManager()));
        // Linked after the adapter is set, so the strip can build one tab per page.
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        view.findViewById(R.id.btn_upload_audio).setOnClickListener(new StoryHomeUploadClickListener(this));

        return view;
    }
}
