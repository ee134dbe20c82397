/*
 * Handles the server reply to activating a carrier data package for a phone number. On code 0 it
 * applies the returned package config, or a minimal one built from the phone number. It then
 * switches to the Mine tab and replaces the fragment stack with the package status screen. Other
 * outcomes show an error toast carrying the code.
 */
package com.melnodex.child.story.ui.fragment;

import android.support.v4.app.Fragment;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.App;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.data.config.CarrierPackConfig;
import com.melnodex.child.story.message.events.ShowEvents;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class FlowPkgActivateCallback extends ResponseCallbacks.JsonCallback<JSONObject> {
     final FlowPkgOrderFrg frag;
     final String phone;

    FlowPkgActivateCallback(FlowPkgOrderFrg frg, String phoneNumber) {
        frag = frg;
        phone = phoneNumber;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            // A missing code reads as -1, so it is reported like a wrong verification code.
            int code = JsonUtils.getInt(response, "code", -1);
            if (code == 0) {
                JSONObject json = JsonUtils.getJSONObject(response, "flowpkg");
                // When the reply has no flowpkg object, a config with status 200 and the entered
                // phone is built so that activation can still complete.
                if (json == null) {
                    try {
                        json = new JSONObject();
                        json.put("status", 200);
                        json.put("phone", phone);
                    } catch (Exception e) {

                    }
                }

                if (json != null) {
                    ToastUtil.show("您的电信流量包服务已激活");
                    CarrierPackConfig.getInstance().applyConfig(json, false);
                    EventBus.getDefault().post(new ShowEvents.ShowTab(MineTabFrg.class));
                    // The stack is cleared before the status fragment is created by class name
                    // with no arguments and shown.
                    FragmentNavigator.clearStack(frag.getActivity());
                    FragmentNavigator.showFragment(Fragment.instantiate(App.getContext(), FlowPkgStatusFrg.class.getName(), null), "FlowPkgStatusFrg");
                }
            } else {
                ToastUtil.show("验证码不正确，错误吗：" + code);
            }
        } else {
            // -9999 marks a null response, which keeps it apart from any code sent by the server.
            ToastUtil.show("请求出现错误，错误吗：" + -9999);
        }
    }
}
