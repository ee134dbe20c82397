/*
 * Updates the profile header after a follow-state result, setting the text of both action buttons
 * and, when the state changes, redrawing the fan and follow counts.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.core.util.ToastUtil;

class FollowStateCallback implements ResultCallback<Integer> {
    final UserSongsFrgV2 songsFrg;

    FollowStateCallback(UserSongsFrgV2 frg) {
        songsFrg = frg;
    }

    @Override
    public Integer onResult(Integer state, Object data) {
        // A null state puts the edit-profile label on both buttons and leaves the counts
        // untouched.
        if (state == null) {
            songsFrg.actButton.setText(songsFrg.editProfileText);
            songsFrg.simpleActButton.setText(songsFrg.editProfileText);
        } else if (state == 0) {
            songsFrg.actButton.setText(songsFrg.followText);
            songsFrg.simpleActButton.setText(songsFrg.followText);
            songsFrg.user.decrementFanCount();
            songsFrg.setFollowCounts(songsFrg.user.getFanCount(), songsFrg.user.getFollowCount());
            ToastUtil.show("取消关注成功");
        } else if (state == 1) {
            // Following adds one fan before the counts are redrawn, so 10 fans become 11.
            songsFrg.user.incrementFanCount();
            songsFrg.actButton.setText(songsFrg.unfollowText);
            songsFrg.simpleActButton.setText(songsFrg.unfollowText);
            songsFrg.setFollowCounts(songsFrg.user.getFanCount(), songsFrg.user.getFollowCount());
            ToastUtil.show("关注成功");
        }
        return null;
    }
}
