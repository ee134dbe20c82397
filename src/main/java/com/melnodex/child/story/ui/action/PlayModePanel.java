/*
 * Drives five radio buttons that choose PlayMode.CIRCLE, PlayMode.SINGLE, or CIRCLE together with
 * a SleepTimer value of 2, 5 or 10. The constructor styles the buttons and checks the one matching
 * the current timer value or player mode. A click goes through PlayModeClickListener to
 * onModeSelected, which applies the timer and mode, hides the container and swaps each button's
 * icon to its selected or normal drawable. applyPlayMode also posts a PlayModeObserver on
 * EventType.OBSERVER_PLAY. Button ids and icon names live in two parallel static arrays that must
 * keep the same order and length.
 */
package com.melnodex.child.story.ui.action;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.media.playlist.PlayMode;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.message.EventType;
import com.melnodex.ui.util.DrawableUtils;

/**
 * 播放模式面板
 *
 */
public class PlayModePanel {
    private ViewGroup container = null;
    protected RadioGroup modeGroup;
    protected View.OnClickListener clickListener = new PlayModeClickListener(this);
    private ColorStateList textColors;

    /**
     * Index i here pairs with index i of playModeIconNames; the loops iterate by this array's
     * length, so a shorter name array would throw ArrayIndexOutOfBoundsException.
     */
    private static int[] playModeButtonIds = {R.id.play_mode_circle_btn, R.id.play_mode_single_btn,
            R.id.play_mode_stop_2_btn, R.id.play_mode_stop_5_btn, R.id.play_mode_stop_10_btn};
    /**
     * Base names only: setupModeButton passes them unchanged to DrawableUtils.getDrawable, while
     * updateModeIcons appends _selected or _normal, so all three variants of each name must exist
     * as drawables.
     */
    private static String[] playModeIconNames = {"icon_video_play_mode_circle", "icon_video_play_mode_single",
            "icon_video_stop_2", "icon_video_stop_5", "icon_video_stop_10"};

    public PlayModePanel(ViewGroup container) {
        this.container = container;
        initView(container);
    }

    /**
     * 播放模式面板是否可见
     */
    public boolean isShowing() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    /**
     * 设置播放模式面板可见性
     */
    public void setShown(boolean show) {
        if (container != null)
            container.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks only the first (circle) button and unchecks the rest, whatever the current timer or
     * player mode; the icons are not updated.
     */
    public void updateChecks() {
        for (int i = 0; i < playModeButtonIds.length; i++) {
            RadioButton rb = (RadioButton) modeGroup.findViewById(playModeButtonIds[i]);
            rb.setChecked(i == 0);
        }
    }

    protected void initView(View v) {
        // ColorStateList takes the first state set that matches, so selected, checked or focused
        // buttons get #ff9f38, and the empty set, which matches every state, must stay last as the
        // white fallback. For example a checked, unfocused button matches the second entry.
        int selectedColor = Color.parseColor("#ff9f38");
        int[] colors = new int[]{selectedColor, selectedColor, selectedColor, Color.WHITE};
        int[][] states = new int[][]{new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_checked},
                new int[]{android.R.attr.state_focused},
                new int[]{}
        };
        // Built before the button loop because setupModeButton reads textColors.
        textColors = new ColorStateList(states, colors);

        for (int i = 0; i < playModeButtonIds.length; i++) {
            setupModeButton(v, playModeButtonIds[i], playModeIconNames[i]);
        }

        modeGroup = (RadioGroup) v.findViewById(R.id.content_group);

        // The timer value wins over the player mode: 2, 5 or 10 checks the matching stop button,
        // and only otherwise does the player's mode choose, with every mode other than CIRCLE
        // shown as single.
        switch (getStopMinutes()) {
            case 2:
                modeGroup.check(R.id.play_mode_stop_2_btn);
                break;
            case 5:
                modeGroup.check(R.id.play_mode_stop_5_btn);
                break;
            case 10:
                modeGroup.check(R.id.play_mode_stop_10_btn);
                break;
            default:
                PlayMode mode = PlayerFactory.getPlayer().getPlayMode();
                if (mode == PlayMode.CIRCLE) {
                    modeGroup.check(R.id.play_mode_circle_btn);
                } else {
                    modeGroup.check(R.id.play_mode_single_btn);
                }
                break;
        }
    }

    protected void setupModeButton(View v, int id, String imageName) {
        RadioButton bt = (RadioButton) v.findViewById(id);
        Drawable normalImg = DrawableUtils.getDrawable(App.getInstance(), imageName);
        bt.setCompoundDrawablesWithIntrinsicBounds(normalImg, null, null, null);
        // Color 0 is fully transparent, leaving the text color and the icon to show the state.
        bt.setBackgroundColor(0);
        bt.setTextColor(textColors);
        bt.setOnClickListener(clickListener);
    }

    protected void applyPlayMode(int stopMinutes, PlayMode playMode) {
        // A value of 0 or less cancels any running timer, so choosing circle or single also clears
        // an earlier stop choice.
        if (stopMinutes > 0) {
            SleepTimer.getInstance().start(true, stopMinutes);
        } else {
            SleepTimer.getInstance().cancel();
        }

        PlayerFactory.getPlayer().setPlayMode(playMode);

        // Posted after the mode is set, so the mode is already in place when PlayModeObserver
        // runs.
        AsyncTask2.getInstance().post(EventType.OBSERVER_PLAY, new PlayModeObserver(this));
    }

    protected int getStopMinutes() {
        return SleepTimer.getInstance().getMinutes();
    }

    /**
     * 更新所有播放模式图标，选中的显示为选中状态，其余为默认状态
     */
    private void updateModeIcons(int selectedId) {
        // Rebuilds every icon, not just the clicked one, so the previously selected button returns
        // to its _normal drawable; clicking stop_5, for example, loads icon_video_stop_5_selected
        // and icon_video_play_mode_circle_normal among the others.
        for (int i = 0; i < playModeButtonIds.length; i++) {
            RadioButton rb = (RadioButton) container.findViewById(playModeButtonIds[i]);
            String iconName = playModeIconNames[i];
            String stateIconName = iconName;
            if (selectedId == playModeButtonIds[i]) {
                stateIconName += "_selected";
            } else {
                stateIconName += "_normal";
            }
            Resources resource = App.getInstance().getResources();
            // getIdentifier resolves the name at run time in the app package; a name with no
            // matching drawable yields 0, which getDrawable rejects with
            // Resources.NotFoundException.
            Drawable icon = resource.getDrawable(resource.getIdentifier(stateIconName, "drawable", App.getInstance().getPackageName()));
            rb.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }

    protected void onModeSelected(int clickedId) {
        // Every stop button also sets PlayMode.CIRCLE. An id outside the five buttons applies
        // nothing but still hides the panel and resets all icons to normal.
        switch (clickedId) {
            case R.id.play_mode_circle_btn:
                applyPlayMode(0, PlayMode.CIRCLE);
                break;
            case R.id.play_mode_single_btn:
                applyPlayMode(0, PlayMode.SINGLE);
                break;
            case R.id.play_mode_stop_2_btn:
                applyPlayMode(2, PlayMode.CIRCLE);
                break;
            case R.id.play_mode_stop_5_btn:
                applyPlayMode(5, PlayMode.CIRCLE);
                break;
            case R.id.play_mode_stop_10_btn:
                applyPlayMode(10, PlayMode.CIRCLE);
                break;
        }

        container.setVisibility(View.GONE);
        updateModeIcons(clickedId);

    }

}
