/*
 * Runnable that shows a toast with a string resource centred on screen for the given duration; it
 * keeps no reference to the toast, so later toasts cannot cancel it.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

final class ShowCenterToast implements Runnable {
	final Context context;

	final int resId;

	final int duration;

	ShowCenterToast(Context context, int resId, int duration) {
		this.context = context;
		this.resId = resId;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(context, resId, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
