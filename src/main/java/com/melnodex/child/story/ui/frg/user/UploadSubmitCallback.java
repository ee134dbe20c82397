/*
 * Starts a works upload once a user result arrives: it shows a loading message and hands an
 * UploadWorksTask, carrying that user, to TaskExecutor for the audio, cover and request steps.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.base.thread.TaskExecutor;
import com.melnodex.child.story.data.user.DuoUser;

class UploadSubmitCallback implements ResultCallback<DuoUser> {
    final UploadFrg uploadFragment;

    UploadSubmitCallback(UploadFrg frg) {
        uploadFragment = frg;
    }

    @Override
    public DuoUser onResult(DuoUser user, Object data) {
        uploadFragment.showLoading("请稍候...");
        TaskExecutor.execute(TaskExecutor.ExecutePriority.IMMEDIATELY, new UploadWorksTask(this, user));
        return null;
    }
}
