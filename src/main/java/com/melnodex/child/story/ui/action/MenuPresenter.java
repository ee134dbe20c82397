/*
 * Binds the settings rows of a root view to this click listener and shows the version. A click
 * opens the sleep-timer or other-settings fragment in app_child_layout, or clears the cache and
 * shows a toast. After destroy the activity is gone and every click is ignored.
 */
package com.melnodex.child.story.ui.action;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.ui.fragment.MenuSetsSetFragment;
import com.melnodex.child.story.ui.fragment.MenuSleepSetFragment;
import com.melnodex.child.story.util.CacheCleaner;
import com.melnodex.core.util.ToastUtil;

/**
 * The settings page: sleep timer, other settings, clear the cache, the version.
 */
public class MenuPresenter implements View.OnClickListener {
    private Activity activity;

    /**
     * The root must hold all four ids, or findViewById gives null and the setup throws.
     */
    public MenuPresenter(View root, Activity activity) {
        this.activity = activity;
        root.findViewById(R.id.menu_sleep_set).setOnClickListener(this);
        root.findViewById(R.id.menu_other_set).setOnClickListener(this);
        root.findViewById(R.id.menu_clear_cache).setOnClickListener(this);
        ((TextView) root.findViewById(R.id.menu_version)).setText("当前版本 " + AppContext.VERSION_NAME);
    }

    @Override
    public void onClick(View v) {
        if (activity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.menu_sleep_set:
                FragmentNavigator.showFragment(activity, R.id.app_child_layout, new MenuSleepSetFragment());
                break;
            case R.id.menu_other_set:
                FragmentNavigator.showFragment(activity, R.id.app_child_layout, new MenuSetsSetFragment());
                break;
            case R.id.menu_clear_cache:
                CacheCleaner.clean(activity);
                // The toast comes right after clean returns, whatever clean did.
                ToastUtil.show("缓存已清除");
                break;
            default:
                break;
        }
    }

    public void destroy() {
        activity = null;
    }
}
