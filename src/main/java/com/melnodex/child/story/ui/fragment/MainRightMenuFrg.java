/*
 * Builds the right-side menu. Each row's click either flips its ToggleButton or opens another
 * page, and every toggle reports changes to the shared checkedListener. Toggles start from stored
 * settings, and the listener is attached only afterwards. The fragment listens on the default
 * EventBus only between onStart and onStop, refreshing the download-path subtitle when the path
 * changes. Page actions run through the static MainActivity.Instance, which must be set while the
 * menu is in use.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.R;
import com.melnodex.child.story.download2.DownloadPaths;
import com.melnodex.child.story.message.event.CommonEvents;
import com.melnodex.child.story.ui.action.AppExitHelper;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.base.util.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainRightMenuFrg extends Fragment implements
        View.OnClickListener {
    private ToggleButton wifiOnlyToggle; // 只在wifi播放
    private ToggleButton nightModeToggle; // 夜间模式
    private ToggleButton welcomeSoundToggle; // 欢迎语音
    private TextView cachePathText; // 下载目录

    public MainRightMenuFrg() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_main_right_menu, container, false);
        bindViews(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events reach this fragment only while it is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg_DloadPathChanged(CommonEvents.DownloadPathChangedEvent event) {
        if (cachePathText != null) {
            cachePathText.setText(DownloadPaths.getCustomDownloadDir());
        }
    }

    private void bindViews(final View v) {
        View tmpV;
        // 流量提醒
        tmpV = v.findViewById(R.id.btn_wifi_only);
        // Each row is looked up by id and gets this fragment as its click listener only if it
        // exists, so a layout without that row still binds.
        if (tmpV != null) {
            tmpV.setOnClickListener(this);
        }

        // 进入设置
        tmpV = v.findViewById(R.id.btn_go_setting);
        if (tmpV != null) {
            tmpV.setOnClickListener(this);
        }

        // 退出应用
        tmpV = v.findViewById(R.id.btn_app_exit);
        if (tmpV != null) {
            tmpV.setOnClickListener(this);
        }

        // 反馈建议
        tmpV = v.findViewById(R.id.btn_feed_back);
        if (tmpV != null) {
            tmpV.setOnClickListener(this);
        }
// 赞一个
        tmpV = v.findViewById(R.id.btn_praise);
        if (tmpV != null) {
            tmpV.setOnClickListener(this);
        }

        // 欢迎语音
        tmpV = v.findViewById(R.id.btn_welcome_sound);
        if (tmpV != null) {
            tmpV.setOnClickListener(this);
        }

        // 下载路径
        tmpV = v.findViewById(R.id.btn_cache_path);
        if (tmpV != null) {
            tmpV.setOnClickListener(this);
        }
        // The download-path row is hidden right after binding, so onClick's SetDlPathFrg case runs
        // only if something shows the row again.
        tmpV.setVisibility(View.GONE);

        // 夜间模式
        tmpV = v.findViewById(R.id.btn_night_mode);
        if (tmpV != null) {
            tmpV.setOnClickListener(this);
        }

        cachePathText = (TextView) v.findViewById(R.id.tv_cache_path_subtitle);
        if (cachePathText != null) {
            cachePathText.setText(DownloadPaths.getCustomDownloadDir());
        }

        wifiOnlyToggle = (ToggleButton) v.findViewById(R.id.wifi_only_tbtn);
        if (wifiOnlyToggle != null) {
            // Each toggle gets its stored value before the listener is attached, so setting the
            // start value does not fire checkedListener.
            wifiOnlyToggle.setChecked(NetworkStateUtil.isWifiOnly());
            wifiOnlyToggle.setOnCheckedChangeListener(checkedListener);
        }

        nightModeToggle = (ToggleButton) v.findViewById(R.id.night_mode_tbtn);
        if (nightModeToggle != null) {
            // Starts from the mode NightModeManager saved.
            nightModeToggle.setChecked(AppPrefs.getBoolean("sp_night_model", false));
            nightModeToggle.setOnCheckedChangeListener(checkedListener);
        }

        welcomeSoundToggle = (ToggleButton) v
                .findViewById(R.id.welcome_sound_tbtn);
        if (welcomeSoundToggle != null) {
            // With no stored value, welcome sound defaults to on and night mode to off.
            welcomeSoundToggle.setChecked(AppPrefs.getBoolean("key_welcome_sound",
                    true));
            welcomeSoundToggle.setOnCheckedChangeListener(checkedListener);
        }
    }

    /**
     * A field initializer, so it is set when the instance is constructed, before onCreateView and
     * bindViews use it, even though it appears below them.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new MainMenuToggleListener(this);

    @Override
    public void onClick(View v) {
        // Toggle rows call toggle(), which changes the checked state and so runs checkedListener,
        // the same path as tapping the switch itself.
        switch (v.getId()) {
            case R.id.btn_wifi_only:
                if (wifiOnlyToggle != null) {
                    wifiOnlyToggle.toggle();
                }
                break;
            case R.id.btn_night_mode:
                if (nightModeToggle != null) {
                    nightModeToggle.toggle();
                }
                break;
            case R.id.btn_welcome_sound:
                if (welcomeSoundToggle != null) {
                    welcomeSoundToggle.toggle();
                }
                break;
            case R.id.btn_cache_path:
// 下载目录
                FragmentNavigator.showInCurrent(R.id.app_child_layout, new SetDlPathFrg());
                break;
            case R.id.btn_go_setting:
                openPage(new MainMenuOpenMenuAction(this));
                break;
            case R.id.btn_feed_back:
                openPage(new MainMenuFeedbackAction(this));
                break;
            case R.id.btn_praise:
                openPage(new MainMenuShareAction(this));
                break;
            case R.id.btn_app_exit:
                AppExitHelper.exitApp();
                break;
        }
    }

    private void openPage(final ResultCallback<Object> callback) {
        // The action is handed to the main activity through its static instance.
        MainActivity.Instance.runAction(callback);
    }
}
