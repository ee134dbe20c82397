/*
 * Runnable that shows a toast with resource text near the top of the screen on a coloured
 * background, and keeps it visible by showing it again.
 */
package com.gallavia.ksing.utils;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.gallavia.ksing.R;

final class ShowTopToast implements Runnable {
	final Activity activity;

	final int resId;

	final int duration;

	ShowTopToast(Activity activity, int resId, int duration) {
		this.activity = activity;
		this.resId = resId;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast toast = Toast.makeText(activity, resId, duration);
		// The vertical offset is 50dp, converted to pixels by StorageUtil.dpToPx.
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, StorageUtil.dpToPx(50));
		toast.getView().setBackgroundResource(R.color.photo_selected);
		toast.show();
		// The countdown calls show again every second for 7 seconds, which keeps the toast up
		// longer than a single toast duration.
		final ToastCountdown toastCount = new ToastCountdown(this, 7000, 1000, toast);
		toastCount.start();
	}
}
