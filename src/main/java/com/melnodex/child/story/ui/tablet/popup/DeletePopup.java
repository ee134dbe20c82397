/*
 * Full-screen singleton delete confirmation whose title is set for each use and which reports
 * confirmation through an OnSureListener. Callers chain getInstance, setCallback and
 * showWithTitle. Only the sure button invokes the listener. Every close goes through onDismissed,
 * which clears the listener, so a later show without setCallback does nothing on confirm.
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

public class DeletePopup extends BasePopupWindow implements View.OnClickListener {

	private static DeletePopup INSTANCE = null;
	/**
	 * Null when no listener has been set since the last dismiss.
	 */
	private OnSureListener callback;
	/**
	 * Assigned in bindViews; showWithTitle dereferences it, so it must have been bound first.
	 */
	private TextView titleView = null;

	private DeletePopup(Context context) {
		super(context, LayoutInflater.from(context).inflate(R.layout.tablet_popup_window_delete,
		                                                    null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		super.init();
	}

	/**
	 * The argument is ignored; the popup is built once on the application context.
	 */
	public static DeletePopup getInstance(@NonNull Context act) {
		if (INSTANCE == null) {
			INSTANCE = new DeletePopup(App.getInstance());
		}
		return INSTANCE;
	}

	@Override
	protected void bindViews(View contentView) {
		contentView.findViewById(R.id.popup_layout_delete).setOnClickListener(this);
		contentView.findViewById(R.id.popup_layout_delete_cancel).setOnClickListener(this);
		contentView.findViewById(R.id.popup_layout_delete_sure).setOnClickListener(this);
		titleView = (TextView) contentView.findViewById(R.id.popup_layout_delete_title);
	}

	/**
	 * The shared instance drops the listener when it closes, so set it before each show.
	 */
	public DeletePopup setCallback(OnSureListener handler) {
		callback = handler;
		return this;
	}

	/**
	 * The title is set before show so it is already in place when the popup appears. It also stays
	 * for any later plain show call.
	 */
	public void showWithTitle(View offsetView, String title) {
		titleView.setText(title);
		this.show(offsetView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.popup_layout_delete_sure:
				// Guards against a show that never called setCallback.
				if (callback != null) {
					callback.onSure();
				}
				break;
		}
		// The listener runs while the popup is still open; the dismiss that follows then clears
		// it.
		this.dismiss();
	}

	@Override
	protected void onDismissed() {
		callback = null;
	}

	public interface OnSureListener {
		void onSure();
	}

}
