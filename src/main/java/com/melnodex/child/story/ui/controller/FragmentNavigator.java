/*
 * Adds, replaces and pops support-library fragments. Most public methods are aliases that forward
 * to add, replace or goBack. The calls that take no activity use the one last stored by
 * prepareNavigation. That activity is held weakly, so once it is collected those calls do nothing.
 * A missing, non-FragmentActivity or finishing activity also makes every call a no-op, because
 * manager returns null for it.
 */
package com.melnodex.child.story.ui.controller;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melnodex.child.story.R;
import com.melnodex.child.story.message.event.NavEvents.ToSubTabEvent;
import com.melnodex.child.story.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * Page navigation inside an activity. Pages are added over the container with a back-stack entry,
 * so back returns to the page below. The calls without an activity act on the activity last given
 * to prepareNavigation (the resumed DdFragmentActivity).
 */
public class FragmentNavigator {
    /**
     * Starts out empty, so host() returns null until prepareNavigation receives a
     * FragmentActivity.
     */
    private static WeakReference<FragmentActivity> current = new WeakReference<FragmentActivity>(null);

    public static void prepareNavigation(Activity activity) {
        // Any other Activity is ignored, and the previous host stays current.
        if (activity instanceof FragmentActivity) {
            current = new WeakReference<FragmentActivity>((FragmentActivity) activity);
        }
    }

    private static FragmentActivity host() {
        return current.get();
    }

    /**
     * This null is the single guard for the rest of the class: no FragmentActivity, or one that is
     * finishing, gives no manager. manager(null) also returns null, because instanceof is false
     * for null.
     */
    private static FragmentManager manager(Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            return ((FragmentActivity) activity).getSupportFragmentManager();
        }
        return null;
    }

    // ---- open a page over the container, back returns to the page below ----

    public static void showFragment(Activity activity, int containerId, Fragment fragment) {
        add(activity, containerId, fragment, null);
    }

    public static void showFragment(int containerId, Fragment fragment) {
        add(host(), containerId, fragment, null);
    }

    public static void showFragment(Fragment fragment, String tag) {
        add(host(), R.id.app_child_layout, fragment, tag);
    }

    public static void show(Activity activity, int containerId, Fragment fragment) {
        add(activity, containerId, fragment, null);
    }

    public static void addFragment(Activity activity, int containerId, Fragment fragment) {
        add(activity, containerId, fragment, null);
    }

    public static void addFragment(Fragment fragment, String tag) {
        add(host(), R.id.app_child_layout, fragment, tag);
    }

    public static void pushFragment(Fragment fragment, String tag) {
        add(host(), R.id.app_child_layout, fragment, tag);
    }

    public static void pushFragment(int containerId, Fragment fragment) {
        add(host(), containerId, fragment, null);
    }

    public static void push(Fragment fragment, String tag) {
        add(host(), R.id.app_child_layout, fragment, tag);
    }

    public static void navigateTo(Fragment fragment, String tag) {
        add(host(), R.id.app_child_layout, fragment, tag);
    }

    public static void showInCurrent(int containerId, Fragment fragment) {
        add(host(), containerId, fragment, null);
    }

    public static void setFragment(int containerId, Fragment fragment) {
        add(host(), containerId, fragment, null);
    }

    /**
     * Adds the fragment on top of the container without removing what is there, so the page below
     * stays alive. The tag names both the fragment and its back-stack entry; it may be null.
     */
    private static void add(Activity activity, int containerId, Fragment fragment, String tag) {
        FragmentManager fm = manager(activity);
        if (fm == null || fragment == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerId, fragment, tag);
        ft.addToBackStack(tag);
        // Committing while allowing state loss lets navigation run after the activity has saved
        // its state without throwing. If the activity is later restored, such a transaction may be
        // missing.
        ft.commitAllowingStateLoss();
    }

    // ---- replace the pages in the container ----

    public static void replaceFragment(Activity activity, int containerId, Fragment fragment) {
        replace(manager(activity), containerId, fragment, true);
    }

    public static void replaceFragment(int containerId, Fragment fragment) {
        replace(manager(host()), containerId, fragment, true);
    }

    public static void replace(int containerId, Fragment fragment) {
        replace(manager(host()), containerId, fragment, true);
    }

    /**
     * A child container's first page: no back-stack entry, so back does not empty the container.
     */
    public static void replaceFragment(FragmentManager fm, int containerId, Fragment fragment) {
        replace(fm, containerId, fragment, false);
    }

    /**
     * backStack false is used for a container's first page, so that back does not pop it and leave
     * the container empty.
     */
    private static void replace(FragmentManager fm, int containerId, Fragment fragment, boolean backStack) {
        if (fm == null || fragment == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(containerId, fragment);
        if (backStack) {
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    // ---- back ----

    /**
     * Closes the top page; an activity without pages on its stack is finished.
     */
    public static void goBack(Activity activity) {
        FragmentManager fm = manager(activity);
        if (fm == null) {
            return;
        }
        // The activity here is non-null, because manager returned a manager for it.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            activity.finish();
        }
    }

    public static void goBack() {
        goBack(host());
    }

    public static void back() {
        goBack(host());
    }

    public static void goBackFrom(Activity activity) {
        goBack(activity);
    }

    public static void popBack(Activity activity) {
        goBack(activity);
    }

    public static void popBackStack(Activity activity) {
        goBack(activity);
    }

    /**
     * Pops count pages when the stack holds at least that many.
     */
    public static boolean popFragment(FragmentManager fm, int count) {
        // For example, with 3 entries, count 2 pops two and returns true, and count 4 returns
        // false without popping anything. Each popBackStack is queued, not run at once.
        if (fm == null || count <= 0 || fm.getBackStackEntryCount() < count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            fm.popBackStack();
        }
        return true;
    }

    public static void clearStack(Activity activity) {
        FragmentManager fm = manager(activity);
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            // Pops down to the first entry inclusive, which empties the whole stack and leaves
            // only what was in the containers before any push.
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static void clearBackStack() {
        clearStack(host());
    }

    /**
     * Back to the main tabs: the tab of this type (1 宝宝看, 2 宝宝听) shows its sub-tab of this title.
     */
    public static void openPage(Activity activity, int type, String title) {
        // The stack is cleared first, so the main tabs are visible again.
        clearStack(activity);
        // Type 1 selects tab index 0 and type 2 selects index 1. Other activities only get the
        // event.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).selectTab(type - 1);
        }
        // 22 + type gives pageType 23 for type 1 and 24 for type 2, matching BaseTabFrg's
        // pagetype. The event is posted to all subscribers; only the tab page of that type
        // switches its sub-tab.
        EventBus.getDefault().post(new ToSubTabEvent(22 + type, title));
    }
}
