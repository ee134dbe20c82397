/*
 * Handles the server reply to an upload-works request sent by UploadWorksTask, treating retCode
 * 200 as success: it reports original works to statistics and finishes the host activity.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.base.stat.StatisticsReporter;
import com.melnodex.child.story.api.ResponseCallbacks.JsonCallback;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.core.util.ToastUtil;

import org.json.JSONObject;

class CreateWorksResponseListener extends JsonCallback<JSONObject> {
    final UploadWorksTask task;

    CreateWorksResponseListener(UploadWorksTask uploadTask) {
        super();
        task = uploadTask;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A missing retCode reads as 0 and falls into the failure branch, so a reply without that
        // key shows the error toast with code 0.
        int retCode = JsonUtils.getInt(response, "retCode", 0);
        if (retCode == 200) {
            ToastUtil.show("上传作品成功");
            if (task.submitter.uploadFragment.work.source == LocalMediaItem.SongSourceType.Original) {
                StatisticsReporter.reportOriginal(task.submitter.uploadFragment.work.songId, task.submitter.uploadFragment.work.albumId);
            }
            task.submitter.uploadFragment.getHostActivity().finish();
        } else {
            ToastUtil.show("上传作品失败，错误码：" + retCode);
        }
        // Loading is hidden on both branches, after finish() has been requested on success.
        task.submitter.uploadFragment.hideLoading();
    }
}
