/*
 * Turns a follow result into feedback for one list row: 1 and 0 each show their own toast, and any
 * non-null result refreshes the row at the stored position.
 */
package com.melnodex.child.story.ui.action;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.ui.widget.PullAndLoadListView;

final class FollowToggleCallback implements ResultCallback<Integer> {
    final PullAndLoadListView listView;
    final int position;

    FollowToggleCallback(PullAndLoadListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public Integer onResult(Integer result, Object data) {
        // FollowUserCallback passes null when the target is the logged-in user; the row is then
        // left unrefreshed.
        if (result == null) {
            return 0;
        }

        if (result == 1) {
            ToastUtil.showMessage("\u5173\u6ce8\u6210\u529f");
        } else if (result == 0) {
            ToastUtil.showMessage("\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
        }

        // Values other than 1 and 0 show no toast but still refresh the row.
        listView.refreshItem(position);

        return 0;
    }
}
