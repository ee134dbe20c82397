/*
 * Small drop-down menu, anchored below a view, with entries for clearing the cache and for the
 * about screen. Each getInstance call stores the calling activity weakly in a static field. That
 * activity is used to convert the drop-down offset and is passed on to the next popup. Choosing an
 * entry closes this menu first, then shows the chosen popup anchored at the tapped entry.
 */
package com.melnodex.child.story.ui.tablet.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.common.BasePopupWindow;
import com.melnodex.child.story.util.DensityUtils;

public class MorePopup extends BasePopupWindow implements View.OnClickListener {
	
	private static MorePopup INSTANCE = null;	
	/**
	 * Replaced on every getInstance call, so showAnchored and onClick use the activity from the
	 * most recent call.
	 */
	private static WeakReference<Activity> activity;
	
	@SuppressLint("InflateParams")
	private MorePopup(Context context) {
		super(context, LayoutInflater.from(context)
		                             .inflate(R.layout.tablet_popup_window_more, null),
		      ViewGroup.LayoutParams.WRAP_CONTENT,
		      DensityUtils.dip2px(context, 100.0F));
		super.init();
	}

	public static MorePopup getInstance(Activity act) {
		if(INSTANCE == null) {
			INSTANCE = new MorePopup(App.getInstance());
		}
		
		activity = new WeakReference<Activity>(act);
		return INSTANCE;
	}
	
	@Override
	protected void bindViews(View contentView) {
		contentView.findViewById(R.id.tablet_more_popup_clear).setOnClickListener(this);
		contentView.findViewById(R.id.tablet_more_popup_about).setOnClickListener(this);
	}

	@Override
    public void showAnchored(View anchor) {
		// The horizontal offset is a raw pixel count, while the vertical offset is 23dp converted
		// to pixels.
		showAsDropDown(anchor, 17, DensityUtils.dip2px(activity.get(), 23.0F));
	}

	@Override
	public void onClick(View v) {
		// This menu is closed before the next popup opens, so the two never show together.
		this.dismiss();
		
		switch (v.getId()) {
		case R.id.tablet_more_popup_clear:
			ClearCachePopup.getInstance(activity.get()).show(v);
			break;
		case R.id.tablet_more_popup_about:
			AboutPopup.getInstance(activity.get()).show(v);
			break;
			
		default:
			break;
		}
	}
}
