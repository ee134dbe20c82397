/*
 * Drop-down for choosing looping or single-track playback, or looping with a stop count of 2, 5 or
 * 10. bindViews gives each radio button an icon and the shared PlayModeClickListener. A click maps
 * the button id to a (stop count, mode) pair, hands it to PlayerManager.setPlayMode, then
 * dismisses the popup. refreshContent checks the button that matches current state. A stop count
 * of 2, 5 or 10 takes priority over the play mode.
 */
package com.melnodex.child.story.ui.tablet.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.lang.ref.WeakReference;

import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.playlist.PlayMode;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.action.SleepTimer;
import com.melnodex.child.story.ui.common.BasePopupWindow;
import com.melnodex.child.story.util.DensityUtils;
import com.melnodex.ui.util.DrawableUtils;

public class PlayModePopup extends BasePopupWindow implements View.OnClickListener {

	private static PlayModePopup INSTANCE = null;

	/**
	 * Replaced on each getInstance call; applyPlayMode and showAnchored read the most recent
	 * activity.
	 */
	private static WeakReference<Activity> activity;

	protected RadioGroup modeGroup;

	/**
	 * Field initializers run after the super constructor but before the super.init() call in the
	 * constructor body, so this listener already exists when init is reached.
	 */
	protected View.OnClickListener clickListener = new PlayModeClickListener(this);

	@SuppressLint("InflateParams")
	protected PlayModePopup(Context context) {
		super(context, LayoutInflater.from(context).inflate(
				R.layout.tablet_popup_window_play_mode, null), ViewGroup.LayoutParams.WRAP_CONTENT,
				DensityUtils.dip2px(context, 250.0F));
		super.init();
	}

	public static PlayModePopup getInstance(Activity act) {
		if (INSTANCE == null) {
			INSTANCE = new PlayModePopup(App.getInstance());
		}

		activity = new WeakReference<Activity>(act);
		return INSTANCE;
	}

	@Override
	protected void bindViews(View contentView) {

		// Parallel arrays: index i pairs a button id with its selector drawable name, so both must
		// keep the same length and order.
		int[] modeBtnIds = {
				R.id.tablet_play_mode_circle_btn, R.id.tablet_play_mode_single_btn,
				R.id.tablet_play_mode_stop_2_btn, R.id.tablet_play_mode_stop_5_btn,
				R.id.tablet_play_mode_stop_10_btn
		};
		String[] modeIconNames = {
				"tablet_icon_play_mode_circle", "tablet_icon_play_mode_single",
				"tablet_icon_stop_2", "tablet_icon_stop_5", "tablet_icon_stop_10"
		};
		for (int i = 0; i < modeBtnIds.length; i++) {
			setupModeButton(contentView, modeBtnIds[i], modeIconNames[i]);
		}

		// refreshContent checks buttons through this group, so it has to be found here.
		modeGroup = (RadioGroup) contentView.findViewById(R.id.tablet_content_group);
	}

	@Override
	public void showAnchored(View anchor) {
		// A raw 17-pixel horizontal offset and a 20dp vertical offset, converted to pixels.
		showAsDropDown(anchor, 17, DensityUtils.dip2px(activity.get(), 20.0F));
	}

	/**
	 * Final and empty, so subclasses cannot add dismiss behaviour here.
	 */
	protected final void onDismissed() {
	}

	/**
	 * The mode buttons use clickListener instead, so this receives no button clicks.
	 */
	@Override
	public void onClick(View v) {
	}

	protected void onModeSelected(int id) {
		switch (id) {
			case R.id.tablet_play_mode_circle_btn:
				// A stop count of 0 means no timer, so plain circle and single both pass 0.
				applyPlayMode(0, PlayMode.CIRCLE);
				break;
			case R.id.tablet_play_mode_single_btn:
				applyPlayMode(0, PlayMode.SINGLE);
				break;
			case R.id.tablet_play_mode_stop_2_btn:
				applyPlayMode(2, PlayMode.CIRCLE);
				break;
			case R.id.tablet_play_mode_stop_5_btn:
				applyPlayMode(5, PlayMode.CIRCLE);
				break;
			case R.id.tablet_play_mode_stop_10_btn:
				applyPlayMode(10, PlayMode.CIRCLE);
				break;
			default:
				break;
		}
		this.dismiss();
	}

	protected void setupModeButton(View contentView, int id, String icon) {
		RadioButton button = (RadioButton) contentView.findViewById(id);
		Drawable dr = DrawableUtils.getSelector(App.getInstance(), icon);
		button.setCompoundDrawablesWithIntrinsicBounds(dr, null, null, null);
		button.setOnClickListener(clickListener);
	}

	protected void applyPlayMode(int sleepMode, PlayMode playMode) {
		// Encodes CIRCLE as 0 and any other mode as 1. For example, the stop_5 button calls
		// setPlayMode(5, 0).
		PlayerManager.getInstance(activity.get()).setPlayMode(
				sleepMode, playMode == PlayMode.CIRCLE ? 0 : 1);
	}

	protected int getStopCount() {
		int ac = SleepTimer.getInstance().getStopCount();

		return ac;
	}

	@Override
	protected void refreshContent() {
		int ac = getStopCount();

		// For example, a count of 5 checks stop_5 and returns early, skipping the play-mode
		// branch. Any other count, including 0, falls through.
		switch (ac) {
			case 5:
				modeGroup.check(R.id.tablet_play_mode_stop_5_btn);
				return;
			case 10:
				modeGroup.check(R.id.tablet_play_mode_stop_10_btn);
				return;
			case 2:
				modeGroup.check(R.id.tablet_play_mode_stop_2_btn);
				return;
		}

		// 0 matches the CIRCLE encoding used in applyPlayMode; any other value checks the single
		// button.
		if (PlaybackState.mPlayMode == 0) {
			modeGroup.check(R.id.tablet_play_mode_circle_btn);
		} else {
			modeGroup.check(R.id.tablet_play_mode_single_btn);
		}
	}
}
