/*
 * Handles the server reply to a profile update. It acts only when a callback was given: a null
 * response fails with 0, retCode 200 succeeds and tells UserManager, and any other code (a missing
 * one reads as 0) fails with that code.
 */
package com.melnodex.child.story.data.user;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.api.ResponseCallbacks.SuccessListener;
import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

class UpdateSuccessListener implements SuccessListener<JSONObject> {
    final DuoUser user;
    final ActionCallback callback;

    UpdateSuccessListener(final DuoUser user, final ActionCallback callback) {

        this.user = user;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (callback != null) {
            if (null == response) {
                ToastUtil.show("用户信息更新失败: 0");
                callback.onFail(0);
                return;
            }
            int result = JsonUtils.getInt(response, "retCode", 0);
            if (result == 200) {
                callback.onSuccess();
                ToastUtil.show("用户信息更新成功");
                // Called only after the callback and the success toast.
                UserManager.getInstance().onUserInfoUpdated();
            } else {
                ToastUtil.show("用户信息更新失败: " + result);
                callback.onFail(result);
            }
        }
    }

    @Override
    public void onFailure() {

    }
}
