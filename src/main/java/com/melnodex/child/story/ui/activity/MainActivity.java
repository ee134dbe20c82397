/*
 * Hosts the four main tabs, the pages pushed over them in app_child_layout, a right-side drawer
 * menu and a night mask. It registers itself in static fields for other code to reach. It handles
 * "melnodex" deep links that open the VIP page and subscribes to EventBus navigation events, which
 * all close the drawer and clear the page stack. A web file chooser's callback is answered in
 * onActivityResult. Back presses close the drawer first, then go to the exit helper. onDestroy
 * undoes each registration.
 */
package com.melnodex.child.story.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.ValueCallback;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.config.NightModeListener;
import com.melnodex.child.story.data.config.NightModeManager;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.message.event.CommonEvents.JumpFrgEvent;
import com.melnodex.child.story.message.event.CommonEvents.OpenFrgEvent;
import com.melnodex.child.story.message.event.NavEvents.NavFragmentEvent;
import com.melnodex.child.story.message.event.SkinEvents.SkinReadyEvent;
import com.melnodex.child.story.message.events.ShowEvents.ShowTab;
import com.melnodex.child.story.ui.action.AppExitHelper;
import com.melnodex.child.story.ui.action.MainTabController;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.fragment.BuyVipWebFrg;
import com.melnodex.child.story.ui.fragment.SearchFrg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone home: the four main tabs, pages opened over them in app_child_layout, and the right menu
 * in a drawer.
 */
public class MainActivity extends DdFragmentActivity implements NightModeListener {
    /**
     * The running main activity, null once it is destroyed.
     */
    public static MainActivity Instance;

    /**
     * A web page's file chooser waiting for the picked file (request code 102).
     */
    public ValueCallback<Uri> filePathCallback;

    private DrawerLayout drawerLayout;
    private View nightMask;
    private MainTabController tabController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout so code reached during creation can already find this activity.
        Instance = this;
        PlaybackState.mActivity = this;
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        nightMask = findViewById(R.id.night_mask);

        NightModeManager.getInstance().setListener(this);
        // The listener only hears later changes, so the stored mode is applied once here. It
        // defaults to day, with the mask hidden.
        onNightModeChanged(AppPrefs.getBoolean("sp_night_model", false));

        tabController = new MainTabController();
        tabController.setActivity(this);
        PlayerManager.getInstance(this).attach();
        // the favourite download thread reports to the main thread
        FavoriteManager.getInstance().setHandler(new UiHandler());
        // Registered before handleIntent, so subscriber methods are live once the first page
        // opens.
        EventBus.getDefault().register(this);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the launch intent, so later getIntent calls see this link and not the one that
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * melnodex://erge/open?act=buyvip&amp;frm=...&amp;frmrid=... opens the VIP page.
     */
    private void handleIntent(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        // Only links whose scheme is exactly "melnodex" are handled; any other data is ignored.
        if (uri == null || !"melnodex".equals(uri.getScheme())) {
            return;
        }
        if ("buyvip".equals(uri.getQueryParameter("act"))) {
            Bundle args = new Bundle();
            args.putString("frm", uri.getQueryParameter("frm"));
            try {
                // A missing or non-numeric frmrid makes parseInt throw, so "frmrid=abc" or no
                // frmrid at all gives 0.
                args.putInt("frmrid", Integer.parseInt(uri.getQueryParameter("frmrid")));
            } catch (NumberFormatException e) {
                args.putInt("frmrid", 0);
            }
            Fragment frg = Fragment.instantiate(this, BuyVipWebFrg.class.getName(), args);
            FragmentNavigator.showFragment(this, R.id.app_child_layout, frg);
        }
    }

    /**
     * The search button of the navigation panel.
     */
    @Override
    public boolean onSearchRequested() {
        FragmentNavigator.showFragment(this, R.id.app_child_layout, new SearchFrg());
        return true;
    }

    /**
     * Shows the main tab at this index (0 宝宝看, 1 宝宝听...); its page is there and listens when
     * this returns.
     */
    public void selectTab(int index) {
        tabController.selectTab(index);
        // Runs the queued transaction now, so the selected tab's fragment is attached and
        // subscribed when this returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Closes the menu and runs a menu action (open a page, share...).
     */
    public void runAction(ResultCallback<Object> action) {
        // The drawer closes before the action runs, so a page the action opens is not covered by
        // the menu.
        drawerLayout.closeDrawer(GravityCompat.END);
        if (action != null) {
            action.onResult(null, null);
        }
    }

    public void setNightMode(boolean night) {
        NightModeManager.getInstance().setNightMode(night);
    }

    @Override
    public void onNightModeChanged(boolean isNightMode) {
        // The mask is a view laid over the content; day mode removes it from the layout.
        nightMask.setVisibility(isNightMode ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Skin_Ready(SkinReadyEvent event) {
        tabController.setData(event.getThemeConfig());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Nav_Frg(NavFragmentEvent event) {
        // The navigation, jump and open events are handled the same way: each returns to the tabs.
        showHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Nav_Frg(JumpFrgEvent event) {
        showHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Nav_Frg(OpenFrgEvent event) {
        showHome();
    }

    /**
     * A tab page (我的) over the main tabs, in place of the pages opened before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_Show_Tab(ShowTab event) {
        showHome();
        // The stack is cleared first, so the new page is the only one over the tabs.
        FragmentNavigator.showFragment(this, R.id.app_child_layout, Fragment.instantiate(this, event.tabClass.getName()));
    }

    /**
     * Back to the tabs: the menu closes and the pages over the tabs are popped.
     */
    private void showHome() {
        drawerLayout.closeDrawer(GravityCompat.END);
        FragmentNavigator.clearStack(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && filePathCallback != null) {
            // A cancelled pick or empty result is passed on as null, so the web page still gets an
            // answer.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            filePathCallback.onReceiveValue(result);
            // Cleared after answering, so the same callback is never called twice.
            filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return;
        }
        // The exit helper may consume the press; only when it returns false does the activity
        // finish normally.
        if (AppExitHelper.getInstance(this).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        NightModeManager.getInstance().setListener(null);
        // Cleared only if still this instance, so a newer activity created before this one is
        // destroyed keeps its reference.
        if (Instance == this) {
            Instance = null;
        }
        if (PlaybackState.mActivity == this) {
            PlaybackState.mActivity = null;
        }
        super.onDestroy();
    }
}
