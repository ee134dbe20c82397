/*
 * Runnable that replaces the toast in ToastUtil.currentToast: it cancels the old one first, then
 * stores and shows a new centred text toast, so rapid calls don't queue up behind each other.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

final class ShowTextToast implements Runnable {
	final Context context;

	final String text;

	final int duration;

	ShowTextToast(Context context, String text, int duration) {
		this.context = context;
		this.text = text;
		this.duration = duration;
	}

	@Override
	public void run() {
		if (ToastUtil.currentToast != null) {
			ToastUtil.currentToast.cancel();
		}
		ToastUtil.currentToast = Toast.makeText(context, text, duration);
		
		ToastUtil.currentToast.setGravity(Gravity.CENTER, 0, 0);
		
		ToastUtil.currentToast.show();
	}
}
