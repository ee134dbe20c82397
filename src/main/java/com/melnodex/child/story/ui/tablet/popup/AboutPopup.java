/*
 * Full-screen singleton popup that shows the app name plus a fixed suffix as its title. Any tap on
 * its root layout closes it. The view is inflated once against the application context, and
 * bindViews wires the tap and fills in the title.
 */
package com.melnodex.child.story.ui.tablet.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.common.BasePopupWindow;

public class AboutPopup extends BasePopupWindow implements View.OnClickListener {

	/**
	 * Created on the first getInstance call and reused from then on, since nothing here resets it.
	 */
	private static AboutPopup INSTANCE = null;

	private AboutPopup(Context context) {
		super(context, LayoutInflater.from(context).inflate(
		R.layout.tablet_popup_window_about, null), ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT);
		super.init();
	}

	/**
	 * Built once on the application context; later calls return that same instance and ignore
	 * their argument.
	 */
	public static AboutPopup getInstance(@NonNull Context act) {
		if (INSTANCE == null) {
			INSTANCE = new AboutPopup(App.getInstance());
		}

		return INSTANCE;
	}

	@Override
	protected void bindViews(View contentView) {
		contentView.findViewById(R.id.popup_layout_about).setOnClickListener(this);
		((TextView) contentView.findViewById(R.id.tablet_about_title)).setText(contentView
		.getContext().getText(R.string.app_name) + " 3.8.8.0_baidu");
	}

	@Override
	public void onClick(View v) {
		this.dismiss();
	}
}
