/*
 * Runnable that cancels the toast held in ToastUtil.previousToast, then stores and shows a new
 * centred text toast in that slot, so at most one toast from this slot is visible at a time;
 * ShowTextToast uses the separate currentToast slot.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

final class ShowSecondaryTextToast implements Runnable {
	final Context context;

	final String text;

	final int duration;

	ShowSecondaryTextToast(Context context, String text, int duration) {
		this.context = context;
		this.text = text;
		this.duration = duration;
	}

	@Override
	public void run() {
		if (ToastUtil.previousToast != null) {
			ToastUtil.previousToast.cancel();
		}
		ToastUtil.previousToast = Toast.makeText(context, text, duration);
		
		ToastUtil.previousToast.setGravity(Gravity.CENTER, 0, 0);
		
		ToastUtil.previousToast.show();
	}
}
