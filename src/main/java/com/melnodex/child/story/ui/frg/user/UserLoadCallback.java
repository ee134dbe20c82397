/*
 * Receives the user loaded for the profile page. Success goes to bindUser, which ignores users
 * with another id; failure shows a long toast and discards the error text.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.DataCallback;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.core.util.ToastUtil;

class UserLoadCallback implements DataCallback<DuoUser> {
    final UserSongsFrgV2 fragment;

    UserLoadCallback(UserSongsFrgV2 f) {
        fragment = f;
    }

    @Override
    public void onSuccess(DuoUser duoUser) {
        fragment.bindUser(duoUser);
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.showLong("获取用户信息失败");
    }
}
