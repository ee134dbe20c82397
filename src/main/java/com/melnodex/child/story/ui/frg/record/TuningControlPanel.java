/*
 * Controls the tuning popup of the recording screen and binds its views to a SongStudioInterface
 * engine that may be null. The constructor finds the views, restores the saved volumes, effect and
 * key, and loads the stored vocal delay for the engine type. refreshState then sets the echo
 * toggle from device support, the saved preference and the headphone state. The seek bar, effect,
 * pitch and echo listeners reach back into this object's package-private fields to drive the
 * engine, while onClick here handles mute by stashing and restoring the bar levels. On dismiss,
 * saveFinalSettings persists volumes and effect, using the stashed levels while muted.
 */
package com.melnodex.child.story.ui.frg.record;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.gallavia.songstudio.SongStudio;

import com.gallavia.ksing.bean.OpenSLConfig;
import com.gallavia.ksing.utils.EffectList;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.MiscPrefs;
import com.gallavia.ksing.utils.Preferences;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.RecordFrgActivity;
import com.melnodex.child.story.ui.adapter.EffectAdapter;
import com.melnodex.ui.widget.UnScrollGridView;
import com.garretra.songstudio.BaseSongStudio;
import com.garretra.songstudio.LocalVideoSongStudio;
import com.garretra.songstudio.SongStudioInterface;

import java.util.List;

/**
 * 调音面板控制器
 *
 * 负责调音面板的：
 *  - 人声/伴奏音量、升降调
 *  - 音效、耳返、静音
 *  - 人声延时的显示
 */
public class TuningControlPanel implements View.OnClickListener {

    /** 宿主需要实现的回调 */
    public interface TuningHost  {
        /**
         * Read by refreshState. The result decides whether EchoToggleListener shows the
         * high-latency warning.
         */
        boolean isLowLatency();

        /** 耳返开关被点击时回调，由宿主处理耳返的切换 */
        void onEchoToggled();

        /**
         * When this returns false, refreshState shows echo as off whatever the stored preference
         * says.
         */
        boolean isHeadphoneOn();
    }

    private final String LOG_TAG = "TongingCtrlPanel";

    /**
     * Package-private because EchoToggleListener and PanelDismissListener read activity and host
     * directly.
     */
    Activity activity;
    TuningHost host;
    private View rootView;
    private List<EffectList.EffectItem> effectItems;

    public RelativeLayout echoLayout;
    public ToggleButton echoToggle;

    private UnScrollGridView effectGrid;
    EffectAdapter effectAdapter;
    // Toning
    View muteButton;
    /**
     * Vocal and music levels captured when mute turns on. They are restored on unmute and are
     * saved in place of the zeroed bars by saveFinalSettings while muted.
     */
    private int savedVocalProgress;
    private int savedMusicProgress;

    SeekBar vocalBar;
    SeekBar musicBar;
    SeekBar keyBar;
    SongStudioInterface songStudio;
    private TextView delayValueText;
    private ImageView delayLeftImage;
    private ImageView delayRightImage;
    private TextView delayDirectionText;
    private TextView delayUnitText;
    private View delayLayout;
    private SeekBar spareBar;

    /**
     * delayMs is the current vocal offset in ms, set by the delay bar in 10 ms steps. savedDelayMs
     * is the value loaded at init and passed to setSkipTime.
     */
    public long delayMs;
    public long savedDelayMs;
    public boolean userAdjusted = false;
    private final long DELAY_STEP = 10;

    /**
     * Cached by refreshState, from the host or, when there is no host, from the temp shared
     * preferences.
     */
    boolean headphoneOn = false;
    boolean lowLatency = false;
    public boolean active = true;

    /**
     * A single listener instance serves all three bound seek bars.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new MixSeekBarListener(this);

    private PopupWindow.OnDismissListener dismissListener = new PanelDismissListener(this);

    /**
     * 构造函数
     * @param activity 当前宿主 Activity
     * @param songStudio 录音引擎，可能为空
     * @param root 调音面板的根视图
     * @param host 事件回调
     */
    public TuningControlPanel(Activity activity, SongStudioInterface songStudio, ViewGroup root, TuningHost host) {
        // Fields are assigned before initViews because view setup reads rootView, activity and
        // songStudio, and refreshState needs host.
        this.activity = activity;
        this.songStudio = songStudio;
        this.host = host;
        this.rootView = root;

        initViews();
        refreshState();
    }

    /**
     * Can be called again to re-sync echo with the headphone state. Each call installs a fresh
     * click listener on the echo row.
     */
    public void refreshState() {
        // The device's echo support is the default, and the stored record_echo_v2 preference
        // overrides it when one exists.
        boolean enableEcho = OpenSLConfig.getInstance().isSupportEcho();
        enableEcho = Preferences.getBoolean(activity, "record_echo_v2", enableEcho);
        echoLayout.setVisibility(View.VISIBLE);

        // Without headphones echo is shown as off. Example: preference true and no headphones
        // gives an unchecked toggle.
        if (host != null) {
            headphoneOn = host.isHeadphoneOn();
            lowLatency = host.isLowLatency();
            if (!host.isHeadphoneOn()) {
                enableEcho = false;
            }
        } else {
            // Without a host, the headphone and latency flags come from the temp preferences, with
            // false when a key is absent.
            SharedPreferences sp = activity.getSharedPreferences("temp", Context.MODE_PRIVATE);
            headphoneOn = sp.getBoolean("isHeadPhone", false);
            lowLatency  = sp.getBoolean("isLowLatency", false);
            boolean needHide = sp.getBoolean("needHide", false);
            if (!headphoneOn) {
                enableEcho = false;
            }
        }
        echoToggle.setChecked(enableEcho);
        {
            // The latency flag is captured now, so a later change reaches the echo listener only
            // on the next refreshState.
            final boolean lowLatency = this.lowLatency;
            echoLayout.setOnClickListener(new EchoToggleListener(this, lowLatency));
        }
    }

    /**
     * 初始化音效
     */
    private void initEffectList() {
        // EffectItemClickListener resolves taps through effectAdapter.getItem, so the grid, the
        // adapter and effectItems share one list.
        effectItems = EffectList.getItems();

        effectAdapter = new EffectAdapter(activity);
        effectAdapter.setData(effectItems);
        effectGrid.setAdapter(effectAdapter);

        effectGrid.setOnItemClickListener(new EffectItemClickListener(this));
    }

    <T extends View> T findView(@IdRes int id) {
        // The generic return lets callers assign to any view type without a cast. A missing id
        // gives null, and a wrong type fails with ClassCastException at the assignment.
        return rootView.findViewById(id);
    }

    /**
     * Order matters. The seek bar listeners are attached before applyTuning sets progress, so the
     * restored values reach the engine and the labels. initEffectList runs before applyTuning so
     * the effect selection has an adapter.
     */
    private void initViews() {
        // 调音面板中的耳返按钮
        echoToggle = findView(R.id.sb_echo);
        echoLayout = findView(R.id.rl_echo);

        // 调音视图中的音效的选项卡
        effectGrid = findView(R.id.record_effect_gridview);

        // 调音视图中的静音按钮
        muteButton = findView(R.id.record_btn_mute);
        muteButton.setOnClickListener(this);

        delayLayout = findView(R.id.btn_tonging_delay_layout);
        delayLayout.setVisibility(View.GONE);
        delayDirectionText = findView(R.id.tv_tonging_delay_direction);
        delayValueText = findView(R.id.tv_tonging_delay_value);
        delayUnitText = findView(R.id.tv_tonging_delay_unit);
        // 调音视图中的完成按钮
        findView(R.id.tonging_btn_finish).setOnClickListener(this);
        // 调音视图中的伴奏部分
        musicBar = findView(R.id.audio_process_music);
        musicBar.setOnSeekBarChangeListener(seekListener);
        // 调音视图中的人声部分
        vocalBar = findView(R.id.audio_process_rensheng);
        vocalBar.setOnSeekBarChangeListener(seekListener);
        // 调音视图中的升降调部分
        keyBar = findView(R.id.audio_process_key);
        keyBar.setOnSeekBarChangeListener(seekListener);
        // The key bar is restored from RecordFrgActivity.progress only when that value is above -1
        // and the key row is visible. Otherwise the key bar keeps its layout default.
        if (RecordFrgActivity.progress > -1
                && findView(R.id.audio_process_key_layout).getVisibility() == View.VISIBLE) {
            keyBar.setProgress(RecordFrgActivity.progress);
        }

        // 降调
        findView(R.id.btn_diao_reduce).setOnClickListener(new PitchDownClickListener(this));
        // 升调
        findView(R.id.btn_diao_add).setOnClickListener(new PitchUpClickListener(this));
        // 音效
         initEffectList();

        // 恢复控件参数
        Integer[] toningSizes = MiscPrefs.getToningSizes(this.activity);
        Logger.error(LOG_TAG, "getToningSetting = " + toningSizes);
        // Indexes 0, 1 and 2 are vocal, music and effect, in that order.
        applyTuning(toningSizes[0], toningSizes[1], toningSizes[2]);

        // 设置总体延时，按录音引擎类型读取
        if (songStudio instanceof SongStudio) {
            delayMs = MiscPrefs.getOpenslDeltaTime(activity);
        } else if (songStudio instanceof LocalVideoSongStudio) {
            delayMs = MiscPrefs.getDeltaVideoTime(activity);
        } else {
            delayMs = MiscPrefs.getDeltaTime(activity);
        }
        // A BaseSongStudio engine also gets the value in its totalDelayTime field.
        if (songStudio instanceof BaseSongStudio) {
            ((BaseSongStudio) songStudio).totalDelayTime = delayMs;
        }
        savedDelayMs = delayMs;

        // 调整播放器之间的延时设置
        if (songStudio != null) {
            // setSkipTime is called only here, at construction. Later delay bar changes go through
            // setDelay in showDelay.
            songStudio.setSkipTime(savedDelayMs);
        }
    }

    public void onHide() {
    }

    /**
     * 设置人声、伴奏音量和音效
     */
    private void applyTuning(int vocal, int music, int effect) {
        // Each setProgress triggers MixSeekBarListener, which pushes the volume to the engine. If
        // the value equals the current progress, no callback fires.
        vocalBar.setProgress(vocal);
        musicBar.setProgress(music);
        // Only the adapter selection changes here. The engine is not sent the effect, unlike in
        // applyEffect.
        if(effectAdapter!=null){
            effectAdapter.select(effect);
        }
    }

    /**
     * 设置指定音效
     */
    private void applyEffect(int index) {
        if (effectAdapter != null) {
            effectAdapter.select(index);
        }
        // Looks up the effect by index in EffectList, separately from the adapter. The engine is
        // called only when both the item and the engine exist.
        EffectList.EffectItem bean = EffectList.getItem(index);
        if (bean != null && songStudio != null) {
            Logger.error(LOG_TAG, "setEffect: " + bean.effectType.getName() + "; id: " + bean.effectType.getId());
            songStudio.setEffectByName(bean.effectType.getId());
        }
    }

    /**
     * Re-sends the adapter's selected effect to the engine, or effect 0 when there is no adapter.
     */
    public void resetEffect() {
        Logger.error(LOG_TAG, "resetEffectParam: " + currentEffectIndex());
        applyEffect(currentEffectIndex());
    }

    /**
     * 保存人声、伴奏音量和音效
     */
    public void saveTuning() {
        // Writes through saveLastToningSizes, a different store from the saveToningSizes call in
        // saveFinalSettings. Live bar positions are saved here even while muted.
        MiscPrefs.saveLastToningSizes(activity, vocalBar.getProgress(), musicBar.getProgress(), currentEffectIndex());
    }

    /**
     * 当前选中的音效
     */
    private int currentEffectIndex() {
        // Falls back to 0 when the adapter was not created.
        return effectAdapter != null ? effectAdapter.getSelectedPosition() : 0;
    }

    /**
     * 应用最终设置
     */
    public void saveFinalSettings() {
        // 保存用户调节的音量
        if (muteButton != null && muteButton.isSelected()) {
            // 静音期间使用的是savedProgress，不能把静音的数值写进去
            MiscPrefs.saveToningSizes(activity, savedVocalProgress, savedMusicProgress, currentEffectIndex());
        } else {
            // When not muted, the live bar positions are stored.
            MiscPrefs.saveToningSizes(activity, vocalBar.getProgress(), musicBar.getProgress(), currentEffectIndex());
        }

        onHide();
    }

    /**
     * Sets the same labels as the zero-delay case of showDelay and leaves the engine alone.
     */
    public void showNoVocal(String breaker) {
        delayDirectionText.setText("人声没有");
        delayValueText.setText("");
        delayUnitText.setText("移动");
    }

    /**
     * The engine gets the negated delay, so a positive panel value ("vocal later") is sent as
     * negative. The labels update only when an engine exists.
     */
    void showDelay(long delay) {
        if (songStudio != null) {
            songStudio.setDelay(-1 * delay, false);
            if (delay == 0) {
                delayDirectionText.setText("人声没有");
                delayValueText.setText("");
                delayUnitText.setText("移动");

            } else {
                String direction;
                if (delay > 0) {
                    direction = "人声后移";
                } else {
                    direction = "人声前移";
                    // Once the direction is chosen, only the magnitude is displayed.
                    delay = -delay;
                }

                // Examples: 1250 ms gives sec 1 and ms 250, shown as 1 s 250 with the ms unit.
                // 2000 gives 2 with the seconds unit, and 300 gives 300 with the ms unit.
                int ms = (int) (delay % 1000);
                int sec = (int) (delay / 1000);
                String delayText;
                String unitText = "毫秒";
                if (sec > 0) {
                    if (ms == 0) {
                        delayText = "" + sec;
                        unitText = "秒";
                    } else {
                        delayText = sec + "秒" + ms;
                    }
                } else {
                    delayText = "" + ms;
                }

                delayDirectionText.setText(direction);
                delayValueText.setText(delayText);
                delayUnitText.setText(unitText);
            }
        }
    }

    // 点击 - Start ---------------------------------------------------------------------
    @Override
    public void onClick(View v) {
        // Only the mute case does any work. The other listed ids fall through as no-ops.
        switch (v.getId()) {
            case R.id.top_textview:
                break;
            case R.id.tonging_btn_finish:
                break;
            case R.id.record_btn_mute:
                if (muteButton != null) {
                    // On unmute, the stashed levels are restored, and each setProgress fires
                    // MixSeekBarListener so the engine volumes follow.
                    if (muteButton.isSelected()) {
                        // 取消静音，恢复静音前的音量
                        muteButton.setSelected(false);
                        vocalBar.setProgress(savedVocalProgress);
                        musicBar.setProgress(savedMusicProgress);
                    } else {
                        // 静音前记下当前音量
                        muteButton.setSelected(true);
                        savedVocalProgress = vocalBar.getProgress();
                        savedMusicProgress = musicBar.getProgress();
                        // Zeroing the bars lets MixSeekBarListener set both engine volumes to 0.
                        // Since both bars then read zero, the button stays selected.
                        vocalBar.setProgress(0);
                        musicBar.setProgress(0);
                    }
                }
                break;
        }
    }
}
