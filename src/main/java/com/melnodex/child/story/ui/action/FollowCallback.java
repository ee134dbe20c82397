/*
 * Completes a follow request started by FollowUserCallback. On success it reports 1 through the
 * caller's ResultCallback and then posts a UserFollowEvent marking the target user as followed; on
 * failure it only shows a toast with the error code appended.
 */
package com.melnodex.child.story.ui.action;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.message.event.UserEvents;
import com.melnodex.core.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class FollowCallback implements ActionCallback {
    final FollowUserCallback parent;

    FollowCallback(FollowUserCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int errCode) {
        // The caller's callback is not invoked on failure, so a FollowToggleCallback row is not
        // refreshed.
        ToastUtil.showMessage("\u5173\u6ce8\u5931\u8d25\uff0c\u9519\u8bef\u4ee3\u7801\uff1a" + errCode);
    }

    @Override
    public void onSuccess() {
        // Reports 1 to the caller before the UserFollowEvent with true is handed to EventBus.
        if (parent.callback != null) {
            parent.callback.onResult(1, null);
        }

        // 通知关注成功
        EventBus.getDefault().post(new UserEvents.UserFollowEvent(parent.userId, true));
    }
}
