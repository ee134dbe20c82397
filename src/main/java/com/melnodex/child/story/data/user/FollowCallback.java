/*
 * Handles the server reply to a follow or unfollow request made by DuoUser.requestFollow. On
 * success it updates the user's follow set and count, saves the user, and then reports the result
 * to the optional callback.
 */
package com.melnodex.child.story.data.user;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.api.ResponseCallbacks.JsonCallback;
import com.melnodex.common.util.JsonUtils;

import org.json.JSONObject;

class FollowCallback extends JsonCallback<JSONObject> {
    final DuoUser user;
    final boolean follow;
    final long targetId;
    final ActionCallback callback;

    FollowCallback(final DuoUser user, final boolean follow, final long targetId, final ActionCallback callback) {

        this.user = user;
        this.follow = follow;
        this.targetId = targetId;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        int result = JsonUtils.getInt(response, "retCode", 0);
        // Both 200 and 201 count as success. A missing retCode reads as 0 and goes to onFail(0).
        if (result == 200 || result == 201) {
            if (follow) {
                user.followIds.add(targetId);
                ++user.followCount;
            } else {
                user.followIds.remove(targetId);
                --user.followCount;
                // Clamped so that unfollowing with a zero count cannot make the count negative.
                if (user.followCount < 0) {
                    user.followCount = 0;
                }
            }
            if (callback != null) {
                user.save();
                callback.onSuccess();
                return;
            } else {
                user.save();
            }
        }
        if (callback != null) {
            callback.onFail(result);
        }
    }
}
