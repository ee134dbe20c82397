/*
 * Handles the reply to a cancel request for FlowPkgStatusFrg. A code of 0 shows a success toast
 * and locks the unsubscribe view; any other code is shown in a failure toast.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.api.ResponseCallbacks.JsonCallback;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.core.util.ToastUtil;

import org.json.JSONObject;

class FlowPkgCancelResponseCallback extends JsonCallback<JSONObject> {
    final FlowPkgStatusFrg fragment;

    FlowPkgCancelResponseCallback(FlowPkgStatusFrg frg) {
        this.fragment = frg;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // A missing code reads as -1, which falls into the failure branch.
        int code = JsonUtils.getInt(data, "code", -1);
        if (code == 0) {
            ToastUtil.showMessage("您已成功退订电信流量包月服务");
            this.fragment.unsubscribeView.setText("已退订（次月生效）");
            this.fragment.unsubscribeView.setOnClickListener(null);
            return;
        }
        ToastUtil.showMessage("退订操作失败，错误吗：" + code);
    }
}
