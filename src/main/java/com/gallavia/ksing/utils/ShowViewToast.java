/*
 * Runnable that shows a view built by the caller as a toast pinned to the top-right corner, 12 px
 * in from the right edge and 40 px down, for the given duration.
 */
package com.gallavia.ksing.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

final class ShowViewToast implements Runnable {
	final Context context;

	final int duration;

	final View view;

	ShowViewToast(Context context, int duration, View view) {
		this.context = context;
		this.duration = duration;
		this.view = view;
	}

	@Override
	public void run() {
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.TOP | Gravity.RIGHT, 12, 40);
		toast.setDuration(duration);
		toast.setView(view);
		toast.show();
	}
}
