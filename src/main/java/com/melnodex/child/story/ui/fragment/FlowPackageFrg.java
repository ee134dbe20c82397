/*
 * Presents the monthly data package offer and leads to FlowPkgOrderFrg. onCreate reads type and
 * frm from the arguments. createView fills in styled tips, price and activation texts; when type
 * is 1 it hides the title, tips, price, activation link and order button. Tapping the activation
 * link or the order button adds a FlowPkgOrderFrg whose act argument picks activation or ordering.
 */
package com.melnodex.child.story.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.App;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.ui.util.ViewUtils;

public class FlowPackageFrg extends BaseTitleFrg implements View.OnClickListener {
	private final static String TAG = "FlowPackageFrg";
	private int type = 0;
	private String from = "unknown";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		if (null != b) {
			// getInt gives 0 when type is absent, which keeps the full offer visible. getString
			// gives null when frm is absent, which replaces the unknown default.
			type = b.getInt("type");
			from = b.getString("frm");
		}
	}

	@Override
	protected View createView(final ViewGroup container) {
		Logger.debug(TAG, "onCreateView");
		View v = getInflater().inflate(R.layout.frg_flow_package, container, false);
		TextView titleTv = ViewUtils.initTextView(v, R.id.flow_package_title, "电信包月");
		TextView tipsTv = ViewUtils.findTextView(v, R.id.flow_package_tips);
		SpannableString spTips = new SpannableString(
				"现在订购，即可享受播放或下载儿歌、故事等内容，流量费全免！");
		// Indices 23 to 29, end exclusive, cover the last six characters, from just after the
		// second full-width comma through the closing exclamation mark.
		spTips.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa500")), 23,
				29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipsTv.setText(spTips);
		TextView packPriceTv = ViewUtils.findTextView(v, R.id.flow_package_price);
		SpannableString span = new SpannableString("¥ 10/月");
		// In the price text, indices 0 to 4 cover the currency sign, the space and "10" for the
		// red color, and indices 2 to 4 cover only "10", enlarged 1.73 times.
		span.setSpan(new ForegroundColorSpan(Color.parseColor("#e43f38")), 0,
				4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new RelativeSizeSpan(1.73f), 2, 4,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		packPriceTv.setText(span);
		TextView activateTv = ViewUtils.findTextView(v,
				R.id.activate_flow_package);
		SpannableString span2 = new SpannableString(
				"如果您已开通畅听包，请立即激活状态 >>");
		// Indices 11 to 20 run from the character after 请 to the end of the 20-character string,
		// so the trailing >> is colored too.
		span2.setSpan(new ForegroundColorSpan(Color.parseColor("#2bc6c8")), 11,
				20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		activateTv.setText(span2);
		activateTv.setOnClickListener(this);
		TextView orderBtn = ViewUtils.initTextView(v, R.id.order_flow_package_tv, "", this);
		// Type 1 hides every promotional view and both click targets, so nothing on this screen
		// can open FlowPkgOrderFrg.
		if (type == 1) {
			titleTv.setVisibility(View.GONE);
			tipsTv.setVisibility(View.GONE);
			packPriceTv.setVisibility(View.GONE);
			activateTv.setVisibility(View.GONE);
			orderBtn.setVisibility(View.GONE);
		}

		return v;
	}

	@Override
	protected String getTitle() {
		return "流量包月";
	}

	/**
	 * The activation link opens the order page with act 1, and the order button opens it with act
	 * 0.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activate_flow_package:
			openOrderPage(1);
			break;
		case R.id.order_flow_package_tv:
			openOrderPage(0);
			break;
		}
	}

	/**
	 * @param act
	 *            0：订购；1：激活
	 */
	private void openOrderPage(int act) {
		// The bundle becomes FlowPkgOrderFrg's arguments, which its onCreate reads into action.
		// The fragment is added under the tag FlowPkgOrderFrg.
		Bundle bundle = new Bundle();
		bundle.putInt("act", act);
		FragmentNavigator.prepareNavigation(getActivity());
		FragmentNavigator.addFragment(Fragment.instantiate(App.getContext(),
				FlowPkgOrderFrg.class.getName(), bundle), "FlowPkgOrderFrg");
	}
}
