/*
 * After the tip dialog action succeeds, asks UserManager to refresh the current user. A failure is
 * silently ignored.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.data.user.UserManager;

class BuyVipWebUserAction implements ActionCallback {

    final BuyVipWebUserCallback outer;

    BuyVipWebUserAction(BuyVipWebUserCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int id) {
    }

    @Override
    public void onSuccess() {
        UserManager.getInstance().refresh();
    }
}
