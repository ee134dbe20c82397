/*
 * Receives the logged-in user and decides whether to follow or unfollow userId. It hands the
 * outcome to FollowCallback or UnfollowCallback, which read userId and callback back from this
 * object.
 */
package com.melnodex.child.story.ui.action;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.user.DuoUser;

final class FollowUserCallback implements ResultCallback<DuoUser> {
    final long userId;
    final ResultCallback callback;

    FollowUserCallback(long userId, ResultCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public DuoUser onResult(DuoUser user, Object data) {
        // With no logged-in user the flow ends without calling callback.
        if (user == null) {
            return null;
        } else {
            // 不能关注自己
            if (user.getUserId() == userId) {
                // callback receives null, so the caller can tell this case apart from a follow (1)
                // or an unfollow (0).
                if (callback != null) {
                    callback.onResult(null, null);
                }
                return null;
            } else if (user.isFollowing(userId)) {
                user.unfollow(userId, new UnfollowCallback(this));
            } else {
                user.follow(userId, new FollowCallback(this));
            }
        }
        return null;
    }
}
