/*
 * Binds the other-settings page: the headphone toggle starts from the stored "sp_headphone_pause"
 * flag, defaulting to true, and every flip writes the new state back. The left button goes back
 * one page through FragmentNavigator, and destroy detaches the listener and drops the held views.
 */
package com.melnodex.child.story.ui.action;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.melnodex.base.util.AppPrefs;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

/**
 * Other settings: pause when the headphones are pulled out (read by PlayService).
 */
public class SettingsPresenter implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private Activity activity;
    private CompoundButton headphoneToggle;

    public SettingsPresenter(View root, Activity activity) {
        this.activity = activity;
        root.findViewById(R.id.iv_left_btn).setOnClickListener(this);
        headphoneToggle = (CompoundButton) root.findViewById(R.id.headphone_pause_tbtn);
        // The state is set before the listener is attached, so loading the stored value is not
        // written back as a change.
        headphoneToggle.setChecked(AppPrefs.getBoolean("sp_headphone_pause", true));
        headphoneToggle.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.putBoolean("sp_headphone_pause", isChecked);
    }

    @Override
    public void onClick(View v) {
        // After destroy the activity is null, so a late click does nothing instead of navigating.
        if (activity != null) {
            FragmentNavigator.goBack(activity);
        }
    }

    public void destroy() {
        if (headphoneToggle != null) {
            headphoneToggle.setOnCheckedChangeListener(null);
            headphoneToggle = null;
        }
        activity = null;
    }
}
