/*
 * Lets the user type feedback and a contact. On submit it checks the network and rejects empty
 * content. It then sends a JSON record through StatisticsReporter and goes back. The record holds
 * app version, OS version, brand, network type, carrier name, message, contact, model and device
 * id.
 */
package com.melnodex.child.story.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.R;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.child.story.util.NetworkStateUtil;
import com.melnodex.common.util.StringUtils;
import com.melnodex.ui.util.ViewUtils;

import org.json.JSONObject;

public class FeedbackFrg extends BaseTitleFrg implements View.OnClickListener {
	private EditText contentInput = null;
	private EditText contactInput = null;

	@Override
	protected View createView(ViewGroup container) {
		View v = getInflater().inflate(R.layout.frg_feedback, container, false);
		contentInput = (EditText) v.findViewById(R.id.et_fb_content);
		contactInput = (EditText) v.findViewById(R.id.et_fb_contact);
		showSoftInput(0, contentInput);
		contentInput.requestFocus();
		ViewUtils.initTextView(v, R.id.tv_btn_submit, "发送建议", this);
		return v;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_btn_submit:
			submitFeedback();
			break;
		default:
			break;
		}

	}

	/**
	 * Stops at the first failed check. With no network it shows a toast and returns; with empty
	 * content it shows a toast and leaves the screen open. Otherwise it sends the report, shows
	 * the success toast and navigates back without waiting on any result from reportFeedback. The
	 * contact field is not checked.
	 */
	private void submitFeedback() {
		boolean network = NetworkStateUtil.isAvailable();
		if (!network) {
			ToastUtil.showShort("当前网络不可用，请稍后重试。");
			return;
		}
		String content = contentInput.getText().toString();
		if (StringUtils.isEmpty(content)) {
			ToastUtil.showShort("请输入反馈内容");
			
		} else {
			// Only Msg and Contact go through JSONObject.quote, which adds the surrounding quotes
			// and escapes; for example, content say "hi" becomes "say \"hi\"". Version name, OS
			// version, brand, network type, carrier, model and device id are inserted raw between
			// quotes, and Ver is written as a bare number.
			String contact = contactInput.getText().toString();
			// 用户输入需转义后再拼入 JSON
			String contentStr = "{\"AppId\":204,\"SVer\":\""
					+ AppContext.VERSION_NAME + "\",\"Ver\":" + AppContext.VERSION
					+ ",\"OSVer\":\"" + Build.VERSION.RELEASE
					+ "\",\"Brand\":\"" + Build.BRAND + "\",\"Network\":\""
					+ NetworkStateUtil.getNetworkType() + "\",\"YYS\":\""
					+ ((TelephonyManager) contentInput.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName() + "\",\"Msg\":" + JSONObject.quote(content)
					+ ",\"Contact\":" + JSONObject.quote(contact) + ",\"Device\":\""
					+ Build.MODEL + "\",\"Uid\":\"" + AppContext.ANDROID_ID
					+ "\"}";
			StatisticsReporter.reportFeedback(contentStr);
			ToastUtil.showShort("反馈成功");
			FragmentNavigator.goBack();
		}
	}

	@Override
	protected String getTitle() {
		return "意见反馈";
	}
}
