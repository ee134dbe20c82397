/*
 * Shows today's and this month's data usage for the package and lets the user unsubscribe.
 * createContentView sets up the unsubscribe entry and the over-limit notice from
 * CarrierPackConfig. createRequest and parseResponse are the LoadableFrg overrides that build the
 * usage query and fill the usage texts from its reply. Confirming the unsubscribe dialog hands off
 * to FlowPkgStatusClickListener, and tryLoad sends the unsubscribe request.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.data.config.CarrierPackConfig;
import com.melnodex.ui.widget.duodialog.DialogButton;
import com.melnodex.ui.widget.duodialog.DuoDialog;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 电信包月状态显示
 */
public class FlowPkgStatusFrg extends LoadableFrg implements View.OnClickListener {

	private TextView dayUsageView = null;
	private TextView monthUsageView = null;
	TextView unsubscribeView = null;

	@Override
	protected String getTitle() {
		return "电信包月";
	}

	@Override
	protected View createContentView(ViewGroup container) {
		View v = getInflater().inflate(R.layout.frg_flow_pkg_status, container, false);
		dayUsageView = (TextView) v.findViewById(R.id.flow_package_day);
		monthUsageView = (TextView) v.findViewById(R.id.flow_package_month);
		unsubscribeView = (TextView) v
				.findViewById(R.id.unsubscribe_flow_package_tv);
		int flowPkgStatus = CarrierPackConfig.getInstance().getStatus();
		// The unsubscribe entry gets a click listener only while the service is enabled and the
		// status is not 199. Otherwise it gets no listener and shows the label for unsubscribed,
		// effective next month.
		if (CarrierPackConfig.getInstance().isServiceEnabled() && flowPkgStatus != 199) {
			unsubscribeView.setOnClickListener(this);
		} else {
			unsubscribeView.setText("已退订（次月生效）");
		}
		// When over the limit, the tip text and the mark image switch to their overflow versions.
		if (CarrierPackConfig.getInstance().isOverLimit()) {
			TextView tipsView = (TextView) v
					.findViewById(R.id.tips_flow_pkg_open);
			tipsView.setText("已达流量上限，流量包不可用");
			ImageView markView = (ImageView) v
					.findViewById(R.id.mark_flow_pkg_open);
			markView.setImageResource(R.drawable.mark_flow_pkg_overflow);
		}
		return v;
	}

	/**
	 * Queries usage for the phone number stored in CarrierPackConfig; isPullDown makes no
	 * difference.
	 */
	@Override
	protected ApiRequest createRequest(final boolean isPullDown) {
		ApiRequest apiRequest = ServerApi.queryFlow(CarrierPackConfig.getInstance()
				.getPhone());
		return apiRequest;
	}

	/**
	 * Any non-zero code, including a missing one read as -1, shows a toast with the code and
	 * returns 3 without touching the texts. Success fills both texts and returns 2. A missing day
	 * or month value shows as a formatted 0.
	 */
	@Override
	protected int parseResponse(final JSONObject json, boolean isPullDown) {
		int code = JsonUtils.getInt(json, "code", -1);
		if (code != 0) {
			ToastUtil.showLong("服务异常,错误码:" + code);
			return 3;
		}
		int dayValue = JsonUtils.getInt(json, "day", 0);
		int monthlyValue = JsonUtils.getInt(json, "month", 0);
		dayUsageView.setText(String.format(Locale.getDefault(), "今日使用流量： %s",
				FormatUtils.formatSize(dayValue)));
		monthUsageView.setText(String.format(Locale.getDefault(),
				"本月使用流量（上限为6G）： %s", FormatUtils.formatSize(monthlyValue)));
		return 2;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.unsubscribe_flow_package_tv:
			// Only the confirm button has a listener; cancel passes null.
			DuoDialog.create(getHostActivity(), R.id.common_dialog)
					.show("提示",
							"退订服务当月申请、次月失效，退订当月本服务仍然生效。您确定要退订电信流量包月服务么？",
							new DialogButton[] {
									new DialogButton("确定", new FlowPkgStatusClickListener(this)),
									new DialogButton("取消", null) });
			break;

		}

	}
    
    /**
     * Sends ServerApi.unsubscribeFlow for the stored phone number; FlowPkgCancelResponseCallback
     * and FlowPkgStatusErrorCallback are both given this fragment.
     */
    final void tryLoad(){
    	ApiRequest apiRequest = ServerApi.unsubscribeFlow(CarrierPackConfig.getInstance().getPhone());
        RequestManager.getInstance().execute(apiRequest,
        		new FlowPkgCancelResponseCallback(this),
        		new FlowPkgStatusErrorCallback(this));
    }
}
