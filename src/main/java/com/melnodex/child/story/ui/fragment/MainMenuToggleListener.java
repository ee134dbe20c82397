/*
 * Applies the right menu's toggle buttons as soon as they change, choosing the setting by the
 * button's view id.
 */
package com.melnodex.child.story.ui.fragment;

import android.widget.CompoundButton;

import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.base.util.AppPrefs;

class MainMenuToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MainRightMenuFrg fragment;

    MainMenuToggleListener(MainRightMenuFrg frg) {
        this.fragment = frg;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Night mode goes to the static MainActivity.Instance, welcome sound to the
        // key_welcome_sound preference, and Wi-Fi-only to NetworkStateUtil.
        switch (buttonView.getId()) {
            case R.id.night_mode_tbtn:
                MainActivity.Instance.setNightMode(isChecked);
                return;
            case R.id.welcome_sound_tbtn:
                AppPrefs.putBoolean("key_welcome_sound", isChecked);
                return;
            case R.id.wifi_only_tbtn:
                NetworkStateUtil.setWifiOnly(isChecked);
                return;
            // Any other button id is ignored.
            default:
                return;
        }
    }
}
