/*
 * Uploads a user's audio work in order: the audio file first, then an optional cover, then the
 * upload-works request built from the fragment's title, category, album and source fields. If the
 * audio path is empty, the audio upload fails, or the request cannot be built, the task shows a
 * toast and hides loading. Once the request is sent, CreateWorksResponseListener and
 * CreateWorksErrorListener finish the flow.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.data.user.DuoUser;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.child.story.util.FileUploader;
import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;

import java.io.File;

class UploadWorksTask implements Runnable {
    final UploadSubmitCallback submitter;
    /**
     * The user whose id names the uploaded audio file.
     */
    final DuoUser user;

    UploadWorksTask(UploadSubmitCallback submitter, DuoUser user) {
        this.submitter = submitter;
        this.user = user;
    }

    @Override
    public void run() {
        // An empty path ends the task before any upload is tried.
        if (StringUtils.isEmpty(submitter.uploadFragment.work.path)) {
            ToastUtil.show("上传音频失败,换一首试试吧");
            submitter.uploadFragment.hideLoading();
        } else {
            // Names the file from the user id and the current milliseconds, so user 42 at 123456
            // gives user_42_123456.mp3, and uploads made at different milliseconds get distinct
            // names.
            String fileName = "user_" + user.getUserId() + "_" + String.valueOf(System.currentTimeMillis()) + ".mp3";
            if (FileUploader.upload(submitter.uploadFragment.work.path, fileName, FileUploader.UploadCategory.audio)) {
                // The audio URL is stored on the fragment so the request below can read it.
                submitter.uploadFragment.audioUrl = FileUploader.getUrl(fileName, FileUploader.UploadCategory.audio);
                Logger.debug("UploadFrg", "上传音频成功， url:" + submitter.uploadFragment.audioUrl);
                // The cover is optional and a failed cover upload is only logged: the request
                // still goes out, with tagName keeping whatever value it already held.
                if (!StringUtils.isEmpty(submitter.uploadFragment.coverPath)) {
                    String coverFileName = (new File(submitter.uploadFragment.coverPath)).getName();
                    if (FileUploader.upload(submitter.uploadFragment.coverPath, coverFileName, FileUploader.UploadCategory.worksCover)) {
                        submitter.uploadFragment.tagName = FileUploader.getUrl(coverFileName, FileUploader.UploadCategory.worksCover);
                        Logger.debug("UploadFrg", "上传封面成功， url:" + submitter.uploadFragment.tagName);
                    } else {
                        Logger.debug("UploadFrg", "上传封面失败");
                    }
                }

                // The source flag is 1 for original works and 0 otherwise; album and song ids are
                // sent only for originals and are 0 for anything else.
                ApiRequest request = ServerApi.uploadWork(submitter.uploadFragment.titleInput.getText().toString(), submitter.uploadFragment.tagName,
                        submitter.uploadFragment.defaultCategory, submitter.uploadFragment.itemId, submitter.uploadFragment.audioUrl,
                        submitter.uploadFragment.work.source == LocalMediaItem.SongSourceType.Original ? 1 : 0,
                        submitter.uploadFragment.work.source == LocalMediaItem.SongSourceType.Original ? submitter.uploadFragment.work.albumId : 0,
                        submitter.uploadFragment.work.source == LocalMediaItem.SongSourceType.Original ? submitter.uploadFragment.work.songId : 0);

                // A null request means nothing is sent, so loading is hidden here because no
                // listener will run.
                if (request == null) {
                    ToastUtil.show("信息不全，创建失败");
                    submitter.uploadFragment.hideLoading();
                } else {
                    RequestManager.getInstance().send(request, null, false,
                            new CreateWorksResponseListener(this), new CreateWorksErrorListener(this), true, true);
                }
            } else {
                Logger.debug("UploadFrg", "上传音频失败");
                ToastUtil.show("上传音频失败,换一首试试吧");
                submitter.uploadFragment.hideLoading();
            }
        }
    }
}
