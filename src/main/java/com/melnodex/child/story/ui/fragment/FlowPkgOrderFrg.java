/*
 * Collects a phone number and a verification code to order or activate the monthly package; the
 * act argument picks the path, with 1 activating and anything else ordering. Tapping the code
 * button locks the phone field and the button, starts a countdown and requests a code from an
 * endpoint chosen by the action. onOrderResult and resetCountdown are package-private so callbacks
 * can reach them, and they unlock the form when the code request reports a non-zero code. Submit
 * validates the input and sends the request through sendOrder.
 */
package com.melnodex.child.story.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.util.CountDownTimer2;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.R;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.ui.util.ViewUtils;

import org.json.JSONObject;

/**
 * 电信包月订购、激活
 */

public class FlowPkgOrderFrg extends BaseTitleFrg implements View.OnClickListener {

	private EditText phoneInput;
	private EditText verifyCodeInput;
	TextView verifyCodeButton;
	private CountDownTimer2 countDownTimer;
	/**
	 * 0 orders and 1 activates; set from the act argument in onCreate, with 0 as the default.
	 */
	private int action = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			action = bundle.getInt("act", 0);
		}
	}

	@Override
	protected String getTitle() {
		return "电信包月";
	}

	@Override
	protected View createView(final ViewGroup container) {
		View view = getInflater().inflate(R.layout.frg_flow_pkg_order, container, false);
		verifyCodeButton = ViewUtils.findTextView(view, R.id.get_verify_code_tv);
		// Starts disabled; within this class only resetCountdown enables it again.
		verifyCodeButton.setEnabled(false);
		verifyCodeButton.setOnClickListener(this);
		phoneInput = (EditText) view.findViewById(R.id.phone_num_input);
		verifyCodeInput = (EditText) view.findViewById(R.id.verify_code_input);
		showSoftInput(0, phoneInput);
		phoneInput.requestFocus();
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		Button orderBtn = ViewUtils.initButton(view, R.id.order_flow_package_tv, this);
		// Only the label changes for activation; the click still goes to submit.
		if (action == 1) {
			orderBtn.setText("立即激活");
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.get_verify_code_tv:
			startCountdown();
			break;
		case R.id.order_flow_package_tv:
			submit();
			break;

		}
	}

	// 提交订购或者激活请求
	private void submit() {
		// Checks only that the phone field has exactly 11 characters, not that they are digits.
		// With 10 characters it shows a toast and stops before the code is checked.
		Editable phoneEditable = phoneInput.getText();
		if (phoneEditable == null || phoneEditable.length() != 11) {
			ToastUtil.showLong("请输入正确的手机号码");
			return;
		}
		Editable verifyCodeEditable = verifyCodeInput.getText();
		if (verifyCodeEditable == null || verifyCodeEditable.length() == 0) {
			ToastUtil.showLong("请输入验证码");
			return;
		}
		// Action 1 goes to subscribeFlow, which builds ServerApi.activateFlow. Any other action
		// goes to orderFlow, which builds ServerApi.subscribeFlow.
		if (action == 1) {
			subscribeFlow(phoneEditable.toString(),
					verifyCodeEditable.toString());
		} else {
			orderFlow(phoneEditable.toString(), verifyCodeEditable.toString());
		}
	}

	private void subscribeFlow(final String phone, String verifyCode) {
		ApiRequest apiRequest = ServerApi.activateFlow(phone, verifyCode);
		sendOrder(apiRequest, phone);
	}

	/**
	 * Both submit paths share these callbacks; FlowPkgActivateCallback also receives the phone
	 * number.
	 */
	private void sendOrder(ApiRequest apiRequest, final String phoneNum) {
		RequestManager.getInstance().execute(apiRequest,
				new FlowPkgActivateCallback(this, phoneNum),
				new FlowPkgOrderNetErrorCallback(this));
	}

	private void orderFlow(String phone, String verifyCode) {
		ApiRequest apiRequest = ServerApi.subscribeFlow(phone, verifyCode);
		sendOrder(apiRequest, phone);
	}

	/**
	 * Disables the phone field before the request, so the number that gets the code cannot change
	 * while the countdown runs; resetCountdown enables it again.
	 */
	private void startCountdown() {
		phoneInput.setEnabled(false);
		verifyCodeButton.setEnabled(false);
		// A new timer is created on each tap. The button is already disabled at this point, so a
		// second tap cannot start another timer while this one runs.
		countDownTimer = new CountDownTimer2(new CountdownListener(this));
		countDownTimer.start(1000);
		String phone = phoneInput.getText().toString();
		// 激活和订购分别使用不同的验证码接口
		if (action == 1) {
			requestActivateCode(phone);
		} else {
			requestOrderCode(phone);
		}

	}

	@Override
	public void onDestroyView() {
		// Stops a running countdown before the views are released; a null timer means no code was
		// ever requested.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroyView();
	}

	/**
	 * Assumes startCountdown has already created the timer. Cancels it, unlocks the phone field
	 * and the button, and restores the button label.
	 */
	final void resetCountdown() {
		countDownTimer.cancel();
		phoneInput.setEnabled(true);
		verifyCodeButton.setEnabled(true);
		verifyCodeButton.setText("获取验证码");
	}

	/**
	 * Activation codes come from ServerApi.getActiveOrder, and failures go to
	 * FlowPkgOrderRetryCallback.
	 */
	private void requestActivateCode(String phoneNum) {
		ApiRequest apiRequest = ServerApi.getActiveOrder(phoneNum);
		RequestManager.getInstance().execute(apiRequest,
				new FlowPkgOrderCallback(this),
				new FlowPkgOrderRetryCallback(this));
	}

	/**
	 * A missing code reads as -1 and counts as failure. For example, {"code":3} without resMessage
	 * shows the fallback text with 错误码:3 appended, then resets the countdown. Code 0 leaves the
	 * countdown running.
	 */
	void onOrderResult(JSONObject json) {
		int code = JsonUtils.getInt(json, "code", -1);
		if (code != 0) {
			String msg = JsonUtils.getString(json, "resMessage", "");
			code = JsonUtils.getInt(json, "code", -1);
			ToastUtil.showLong((StringUtils.isEmpty(msg) ? "此号码没有订购包月服务" : msg)
					+ ",错误码:" + code);
			resetCountdown();
		}

	}


	/**
	 * Order codes come from ServerApi.orderFlow; FlowPkgOrderResponseCallback and
	 * NetworkErrorCallback handle the outcome.
	 */
	private void requestOrderCode(final String phoneNum) {
		ApiRequest apiRequest = ServerApi.orderFlow(phoneNum);
		RequestManager.getInstance().execute(apiRequest,
				new FlowPkgOrderResponseCallback(this),
				new NetworkErrorCallback(this));
	}
}
