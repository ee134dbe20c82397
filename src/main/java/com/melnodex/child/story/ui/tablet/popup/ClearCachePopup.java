/*
 * Full-screen singleton that asks before clearing the app cache. The sure button clears it through
 * CacheUtils and toasts the returned result. The cancel button and the background layout only
 * close the popup.
 */
package com.melnodex.child.story.ui.tablet.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.common.BasePopupWindow;
import com.melnodex.child.story.util.CacheUtils;

public class ClearCachePopup extends BasePopupWindow implements View.OnClickListener {

	/**
	 * Built lazily against the application context and then shared by every caller.
	 */
	private static ClearCachePopup INSTANCE = null;

	private ClearCachePopup(Context context) {
		super(context, LayoutInflater.from(context).inflate(
		R.layout.tablet_popup_window_clear_cache, null), ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT);
		super.init();
	}

	/**
	 * Built once on the application context; the argument is ignored.
	 */
	public static ClearCachePopup getInstance(@NonNull Context act) {
		if (INSTANCE == null) {
			INSTANCE = new ClearCachePopup(App.getInstance());
		}
		return INSTANCE;
	}

	@Override
	protected void bindViews(View contentView) {
		contentView.findViewById(R.id.popup_layout_clear_cache).setOnClickListener(this);
		contentView.findViewById(R.id.popup_layout_clear_cache_cancel).setOnClickListener(this);
		contentView.findViewById(R.id.popup_layout_clear_cache_sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A tap on the background layout matches no case and falls straight through to dismiss.
		switch (v.getId()) {
			case R.id.popup_layout_clear_cache_cancel:
				break;
			case R.id.popup_layout_clear_cache_sure:
				// The clear runs synchronously on the click thread, and the popup is dismissed
				// only after the toast call returns.
				ToastUtil.show(CacheUtils.clearCache(v.getContext()));
				break;
		}
		// Reached for every clickable id, so all three views close the popup.
		this.dismiss();
	}
}
