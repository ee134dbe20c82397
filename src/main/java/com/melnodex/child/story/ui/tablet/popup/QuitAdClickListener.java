/*
 * Handles a tap on the quit dialog's ad image. It opens the market page for the ad's package
 * through NativeInteraction, using the activity QuitPopup last stored, and logs a quit_ad event
 * named click_ plus the package name.
 */
package com.melnodex.child.story.ui.tablet.popup;

import android.view.View;

import com.melnodex.child.story.data.config.QuitAdManager;
import com.melnodex.child.story.thirdparty.umeng.ShareHelper;
import com.melnodex.child.story.thirdparty.cocos.NativeInteraction;

class QuitAdClickListener implements View.OnClickListener {
	final QuitPopup popup;
	final QuitAdManager.AdItem ad;

	QuitAdClickListener(QuitPopup popup, QuitAdManager.AdItem ad) {
		this.popup = popup;
		this.ad = ad;
	}

	@Override
	public void onClick(View v) {
		NativeInteraction.OpenMarket(QuitPopup.activity.get(), ad.pkgName);
		ShareHelper.logEvent("quit_ad", "click_" + ad.pkgName);
	}
}
