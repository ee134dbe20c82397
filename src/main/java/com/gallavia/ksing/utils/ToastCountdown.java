/*
 * CountDownTimer that calls show on the same toast at each tick and again at the finish, keeping a
 * ShowTopToast toast on screen for the whole countdown.
 */
package com.gallavia.ksing.utils;

import android.os.CountDownTimer;
import android.widget.Toast;

class ToastCountdown extends CountDownTimer {

	final ShowTopToast showVToast;
	final Toast toast;

	ToastCountdown(ShowTopToast ShowTopToast, long millisInFuture,
			long countDownInterval, Toast toast) {
		super(millisInFuture, countDownInterval);
		this.showVToast = ShowTopToast;
		this.toast = toast;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		toast.show();
	}

	@Override
	public void onFinish() {
		toast.show();
	}

}
