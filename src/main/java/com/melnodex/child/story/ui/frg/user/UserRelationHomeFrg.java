/*
 * Hosts two pages in a ViewPager, one listing the given user's fans and one listing whom that user
 * follows, with a tab strip whose labels carry the counts handed in at creation. newInstance
 * stores the id, counts and flags in fields, and createView reads them once to build the pages,
 * pick the starting page and set the title bar's top padding.
 */
package com.melnodex.child.story.ui.frg.user;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.fragment.BaseTitleFrg;
import com.melnodex.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class UserRelationHomeFrg extends BaseTitleFrg {

    private long userId;
    private int fansCount;
    private int followCount;
    private boolean showFansTab;
    private int initialTab;

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    /**
     * Passes 0 as the last argument, which createView applies as the title bar's top padding.
     */
    public static UserRelationHomeFrg newInstance(long userId, int fans, int followings
            , boolean showFansTab) {
        return newInstance(userId, fans, followings, showFansTab, 0);
    }

    /**
     * The values are kept in fields and read only in createView, so they must be set before the
     * view is created.
     */
    public static UserRelationHomeFrg newInstance(long userId, int fans, int followings
            , boolean showFansTab, int initialTab) {
        UserRelationHomeFrg frg = new UserRelationHomeFrg();
        frg.userId = userId;
        frg.fansCount = fans;
        frg.followCount = followings;
        frg.showFansTab = showFansTab;
        frg.initialTab = initialTab;
        return frg;
    }

    @Override
    public String getTitle() {
        return "TA的好友";
    }

    @Override
    protected View createView(ViewGroup container) {
        View root = getInflater().inflate(R.layout.frg_user_relation_home, container, false);
        viewPager = (ViewPager) root.findViewById(R.id.view_pager);
        // With only two pages, a limit of 2 keeps both page fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.tabStrip);

        // Page order must match the titles list below: index 0 is the fans list (showFans true)
        // and index 1 the followings list.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(UserRelationsFrg.newInstance(userId, true));
        fragments.add(UserRelationsFrg.newInstance(userId, false));

        List<String> titles = new ArrayList<String>();
        // Counts are fixed at creation, so a label such as 粉丝 12 stays the same however many users
        // the page later loads.
        titles.add("粉丝 " + fansCount);
        titles.add("关注 " + followCount);
        viewPager.setAdapter(new RelationPagerAdapter(this, getChildFragmentManager()
                , fragments, titles));
        tabStrip.setViewPager(viewPager);

        // Runs after the adapter is set; true opens the fans page (0), false the followings page
        // (1).
        viewPager.setCurrentItem(showFansTab ? 0 : 1);
        // initialTab is applied here as top padding, not as a page index; the page itself was
        // chosen on the line above.
        setInitialTab(initialTab);

        return root;
    }

    /**
     * The height under a see-through status bar (UserSongsFrgV2 passes its statusHeight): the title
     * bar moves down by it.
     */
    private void setInitialTab(int statusHeight) {
        titleLayout.setPadding(titleLayout.getPaddingLeft(), statusHeight, titleLayout.getPaddingRight(),
                titleLayout.getPaddingBottom());
    }
}
