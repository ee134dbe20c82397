/*
 * Builds a bottom tab bar of four tabs inside the activity's main_tab_panel and switches the
 * content area between one fragment per tab. setActivity must run first: it stores the activity,
 * registers this controller as the static current one and builds the tab views and fragments,
 * after which ready is true. Clicks, selectTab and restoreTab all end in showTab, which sets the
 * theme, swaps the fragment, notifies the listener, saves the last tab and restyles the bar. The
 * five per-tab arrays are parallel and indexed by tab position, so they must stay the same length.
 */
package com.melnodex.child.story.ui.action;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.melnodex.base.log.Logger;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.R;
import com.melnodex.child.story.config.AppConfig;
import com.melnodex.child.story.data.ThemeConfig;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.activity.DdFragmentActivity;
import com.melnodex.child.story.ui.fragment.BaseTabFrg;
import com.melnodex.child.story.ui.fragment.StudyHomeFrg;
import com.melnodex.child.story.ui.fragment.TaoFrg;

import java.util.ArrayList;
import java.util.List;

/**
 * 主Tab控制器
 */

public class MainTabController implements View.OnClickListener {
    private static final String TAG = "maintabcontroller";
    private int selectedColor = Color.parseColor("#01d9d8");
    private int unselectedColor = Color.parseColor("#898f9c");
    private LayoutInflater inflater;
    private DdFragmentActivity activity;

    /**
     * Fragment class per tab; tabs 0, 1 and 3 differ from each other only by class or by their
     * pagetype argument from tabPageTypes.
     */
    private Class<?>[] tabFragmentClasses = {BaseTabFrg.class, BaseTabFrg.class,
            StudyHomeFrg.class, TaoFrg.class};
    /**
     * Passed to each tab's fragment by position as the "pagetype" argument.
     */
    private int[] tabPageTypes = {23, 24, 25, 24};
    private int[] normalIcons = {R.drawable.main_tab_look_normal,
            R.drawable.main_tab_listen_normal, R.drawable.main_tab_study_normal,
            R.drawable.main_tab_tao_normal};
    private int[] selectedIcons = {R.drawable.main_tab_look_selected,
            R.drawable.main_tab_listen_selected, R.drawable.main_tab_study_selected,
            R.drawable.main_tab_tao_selected};
    private String[] tabTitles = {"宝宝看","宝宝听","宝宝学","淘多多"};
    /**
     * Index requested through selectTab before the tabs exist; -1 means none.
     */
    private int pendingTab = -1;
    /**
     * Set only at the end of buildTabs; until then selectTab defers and refresh does nothing.
     */
    private boolean ready = false;
    private int tabCount = 0;
    private LinearLayout tabPanel = null;
    private List<Fragment> fragments = new ArrayList<>();
    private List<ImageView> tabIcons = new ArrayList<>();
    private List<TextView> tabTitleViews = new ArrayList<>();
    private TabHost.OnTabChangeListener tabChangeListener = null;
    private ThemeConfig data;
    /**
     * Index of the tab last shown; setData also reads it, since tab 0 always keeps the light
     * theme.
     */
    private int currentIndex;
    /**
     * The visible fragment, so switchFragment can hide it and skip re-showing the same one.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    /**
     * The controller that most recently received setActivity; refresh acts only on it.
     */
    private static MainTabController current;

    public void setActivity(DdFragmentActivity a) {
        activity = a;
        current = this;
        fragmentManager = activity.getSupportFragmentManager();
        buildTabs();
    }

    /**
     * Before setup the index is stored unchecked and applied by restoreTab; afterwards
     * out-of-range indexes are ignored.
     */
    public void selectTab(int index) {
        if (ready) {
            if (index >= 0 && index < tabCount) {
                showTab(index);
            }
        } else {
            pendingTab = index;
        }
    }

    // 添加主tab
    private void buildTabs() {
        inflater = LayoutInflater.from(activity);
        tabPanel = (LinearLayout) activity.findViewById(R.id.main_tab_panel);
        // Zero width with weight 1 gives every tab an equal share of the panel width.
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lps.weight = 1;
        int count = tabFragmentClasses.length;
        tabCount = 0;
        tabIcons.clear();
        tabTitleViews.clear();
        for (int i = 0, n = count; i < n; ++i) {
            View tabItemView = createTabView(i);
            // onClick reads this position tag back to know which tab was pressed.
            tabItemView.setTag(i);
            tabItemView.setOnClickListener(this);
            tabItemView.setBackgroundResource(R.color.white);
            tabPanel.addView(tabItemView, lps);
            Bundle args = new Bundle();
            args.putInt("pagetype", tabPageTypes[i]);
            args.putBoolean("showpadding",true);
            // Fragments are only created here; switchFragment adds each to the container the first
            // time its tab is shown.
            Fragment fragment = Fragment.instantiate(activity,
                    tabFragmentClasses[i].getName(), args);
            fragments.add(fragment);
            ++tabCount;
        }
        ready = true;
        // Runs after ready is set, so a deferred selection or the saved tab is shown at once.
        restoreTab();
    }

    // 恢复之前选择的tab
    private void restoreTab() {
        // A pending index from 1 to tabCount-1 is shown instead of the saved tab; any other
        // pending value, 0 included, is cleared.
        if (pendingTab != -1) {
            if (pendingTab > 0 && pendingTab < tabCount) {
                showTab(pendingTab);
                return;
            }
            pendingTab = -1;
        }
        // Falls back to the tab saved by showTab; with nothing saved the default is MAIN_TAB_TYPE
        // minus 2 when MAIN_TAB_TYPE is positive, e.g. 3 gives tab 1, and tab 1 otherwise. A
        // stored index out of range is dropped by showTab.
        int indx = AppPrefs.getInt("key_last_close_tab", AppConfig.MAIN_TAB_TYPE > 0 ? AppConfig.MAIN_TAB_TYPE - 2 : 1);
        showTab(indx);
    }

    @Override
    public void onClick(View v) {
        try {
            // The tag is the Integer set in buildTabs; any failure here is logged instead of
            // thrown.
            int index = Integer.parseInt(v.getTag().toString());
            showTab(index);
        } catch (Exception ex) {
            Logger.error(TAG,ex);
        }
    }

    public void setOnTabChangeListener(TabHost.OnTabChangeListener l) {
        tabChangeListener = l;
    }

    private View createTabView(int index) {
        View v = inflater.inflate(R.layout.main_tab_item,null);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_tab_icon);
        iv.setImageResource(normalIcons[index]);
        TextView tv = (TextView) v.findViewById(R.id.iv_tab_name);
        tv.setText(tabTitles[index]);
        tabIcons.add(iv);
        tabTitleViews.add(tv);
        return v;
    }

    public void setData(ThemeConfig data) {
        this.data = data;
        // On tab 0 the theme is left alone because showTab forces the light theme there; other
        // tabs take the new setting at once.
        if(activity != null && this.data != null && currentIndex != 0){
            activity.setLightTheme(this.data.isLightTheme());
        }
    }

    // 选择tab
    private void showTab(int index) {
        if ((index < 0) || index >= tabCount) {
            return;
        }
        currentIndex = index;
        if(activity != null){
            // Tab 0, or no ThemeConfig yet, always gets the light theme.
            if(data == null || index == 0){
                activity.setLightTheme(true);
            }else{
                activity.setLightTheme(data.isLightTheme());
            }
        }
        // The title doubles as the fragment tag, so the four titles must stay distinct.
        switchFragment(R.id.realtabcontent, fragments.get(index), tabTitles[index]);
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(tabTitles[index]);
        }
        // Tab 3 is never saved, so after leaving from it the app reopens on the tab shown before
        // it.
        if (index != 3) {
            AppPrefs.putInt("key_last_close_tab", index);
        }
        updateTabStyles(index);
        ShareHelper.logEvent("tab_melnodex_show", index + "");
    }

    /**
     * Redraws the tab bar of the live controller; with reload the current tab is shown again.
     */
    public static void refresh(boolean reload) {
        if (current == null || !current.ready) {
            return;
        }
        if (reload) {
            // reload re-runs the whole showTab path, which also re-saves the tab and logs the show
            // event again; otherwise only icons and colors are redrawn.
            current.showTab(current.currentIndex);
        } else {
            current.updateTabStyles(current.currentIndex);
        }
    }

    private void updateTabStyles(int index) {
        for (int i = 0, n = tabIcons.size(); i < n; i++) {
            tabIcons.get(i).setImageResource(i == index ? selectedIcons[i]
                    : normalIcons[i]);
            tabTitleViews.get(i).setTextColor(i == index ? selectedColor : unselectedColor);
        }
    }

    // fragment切换
    public void switchFragment(int containerViewId, Fragment to, String tag) {
        // Selecting the already visible fragment commits no transaction.
        if (currentFragment != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // The first show of a tag adds the fragment; later shows only unhide it, so each
            // fragment keeps its view while hidden.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                transaction.add(containerViewId, to, tag);
            } else {
                transaction.show(to);
            }
            // Lets a switch go through even after the activity saved its state; such a change may
            // be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
            currentFragment = to;
        }
    }
}
