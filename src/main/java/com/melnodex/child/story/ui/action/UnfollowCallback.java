/*
 * Completes an unfollow request started by FollowUserCallback. Success reports 0 through the
 * caller's ResultCallback and posts a UserFollowEvent marking the user as no longer followed;
 * failure shows a toast with the error code appended.
 */
package com.melnodex.child.story.ui.action;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.message.event.UserEvents;
import com.melnodex.core.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class UnfollowCallback implements ActionCallback {
    final FollowUserCallback parent;

    UnfollowCallback(FollowUserCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int errCode) {
        // The caller's callback is not called here, so a FollowToggleCallback row keeps its old
        // state.
        ToastUtil.showMessage("\u53d6\u6d88\u5173\u6ce8\u5931\u8d25\uff0c\u9519\u8bef\u4ee3\u7801\uff1a" + errCode);
    }

    @Override
    public void onSuccess() {
        // Reports 0 to the caller before the UserFollowEvent with false is handed to EventBus.
        if (parent.callback != null) {
            parent.callback.onResult(0, null);
        }

        // 通知取消关注
        EventBus.getDefault().post(new UserEvents.UserFollowEvent(parent.userId, false));
    }
}
