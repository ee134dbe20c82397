/*
 * Opens UserUploadActivity when the upload control is tapped, building the intent from
 * PlaybackState.mActivity but starting it from the fragment's host activity.
 */
package com.melnodex.child.story.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.ui.activity.user.UserUploadActivity;

class StoryHomeUploadClickListener implements View.OnClickListener {

    StoryHomeFrg owner;

    StoryHomeUploadClickListener(StoryHomeFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // 用户上传
        Intent intent = new Intent(PlaybackState.mActivity, UserUploadActivity.class);
        // NEW_TASK is added to the intent; any exception from startActivity is printed and
        // otherwise dropped.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            owner.getHostActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
