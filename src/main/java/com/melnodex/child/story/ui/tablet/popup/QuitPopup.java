/*
 * Full-screen singleton exit confirmation built on the application context. Each show picks a
 * random quit ad; if one exists, it shows the ad image, sets a matching title and logs a show
 * event. Cancel only dismisses; OK calls the OnQuitConfirmListener and then dismisses. getInstance
 * stores the calling activity weakly in a package-visible static, which setupButton uses for
 * drawables and QuitAdClickListener uses for opening the market.
 */
package com.melnodex.child.story.ui.tablet.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.config.QuitAdManager;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.ui.common.BasePopupWindow;
import com.melnodex.child.story.ui.util.ImageLoaderUtils;
import com.melnodex.ui.util.DrawableUtils;
import com.melnodex.ui.utils.ViewFinder;
import com.melnodex.ui.widget.DuoImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class QuitPopup extends BasePopupWindow implements View.OnClickListener {

	private static QuitPopup INSTANCE = null;
	/**
	 * Never cleared on dismiss, so it stays in place until setCallback replaces it.
	 */
	private OnQuitConfirmListener callback;
	private TextView titleView = null;
	private DuoImageView adImage = null;
	/**
	 * Ad images are cached in memory and on disk, and drawn with corners rounded by 8 pixels.
	 */
	private DisplayImageOptions imageOptions =
		new DisplayImageOptions.Builder().cacheInMemory(true)
		.displayer(new RoundedBitmapDisplayer(8)).cacheOnDisk(true).build();

	private QuitPopup(Context context) {
		super(context, LayoutInflater.from(context).inflate(R.layout.popwindow_quit_app, null),
		      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		super.init();
	}

	public static QuitPopup getInstance(Activity act) {
		// Stored before the instance is built, so it is already set if construction reaches
		// setupButton, which reads it.
		activity = new WeakReference<Activity>(act);
		if (INSTANCE == null) {
			INSTANCE = new QuitPopup(App.getInstance());
		}
		return INSTANCE;
	}

	public QuitPopup setCallback(@NonNull OnQuitConfirmListener handler) {
		callback = handler;
		return this;
	}

	@Override
	protected void bindViews(View contentView) {
		ViewFinder vf = new ViewFinder(contentView);

		adImage = (DuoImageView) vf.findView(R.id.ad_cover_iv);
		titleView = (TextView) vf.findView(R.id.title_tv);

		// Both buttons share one setup that differs only in background, id and label.
		setupButton(vf, "bg_quit_btn_2", R.id.btn_cancel, "再玩玩");
		setupButton(vf, "bg_quit_btn_1", R.id.btn_ok, "退出");
	}

	private void setupButton(ViewFinder vf, String bgName, int resId, String title) {
		TextView btn_cancel = (TextView) vf.findView(resId);
		StateListDrawable drawable = DrawableUtils.getSelector(activity.get(), bgName);

		// setBackground exists from API 16; older releases need setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			btn_cancel.setBackground(drawable);
		} else {
			btn_cancel.setBackgroundDrawable(drawable);
		}
		btn_cancel.setText(title);
		btn_cancel.setOnClickListener(this);
	}

	static WeakReference<Activity> activity;

	@Override
	protected void refreshContent() {
		// Null means there is no ad to show this time.
		QuitAdManager.AdItem ad = QuitAdManager.getInstance().pickRandomAd();
		if (ad != null) {
			titleView.setText("确定要退出吗");
			adImage.setVisibility(View.VISIBLE);
			ImageLoaderUtils.displayImage(ad.picUrl, adImage, imageOptions, 0);
			ShareHelper.logEvent("quit_ad", "show_" + ad.pkgName);
			// A new listener is made for each show, bound to the ad just picked, so a tap opens
			// the ad on screen.
			adImage.setOnClickListener(new QuitAdClickListener(this, ad));
		} else {
			titleView.setText("确定要退出吗？");
			// GONE rather than INVISIBLE, so the image takes no space when there is no ad.
			adImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				dismiss();
				break;
			case R.id.btn_ok:
				// The confirm callback runs before dismiss, while the popup is still showing.
				if (callback != null) {
					callback.onConfirm();
				}
				this.dismiss();
				break;
		}
	}

	public interface OnQuitConfirmListener {
		void onConfirm();
	}

}
