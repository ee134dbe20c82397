/*
 * Creates an album in two steps: it uploads the chosen cover file if there is one, then sends the
 * create-album request with the album name and cover URL, leaving the outcome to the response and
 * error listeners.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;
import com.melnodex.child.story.util.FileUploader;
import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;

import java.io.File;

class UploadAlbumTask implements Runnable {
    final CreateAlbumCallback creator;

    UploadAlbumTask(CreateAlbumCallback callback) {
        creator = callback;
    }

    @Override
    public void run() {
        // Stays null when no cover path is set, so the album is requested without a cover.
        String coverUrl = null;
        if (!StringUtils.isEmpty(creator.albumFragment.coverPath)) {
            // The uploaded name is the file's last path segment, so /sdcard/pic/a.jpg is sent as
            // a.jpg, and the same name builds its URL.
            String fileName = (new File(creator.albumFragment.coverPath)).getName();
            if (FileUploader.upload(creator.albumFragment.coverPath, fileName, FileUploader.UploadCategory.albumCover)) {
                coverUrl = FileUploader.getUrl(fileName, FileUploader.UploadCategory.albumCover);
                Logger.debug("UserAddAlbumFrg", "上传封面成功， url:" + coverUrl);
            } else {
                Logger.debug("UserAddAlbumFrg", "上传封面失败");
                ToastUtil.show("上传封面失败");
                // A failed cover upload stops here without sending the request, hiding the loading
                // shown by CreateAlbumCallback.
                creator.albumFragment.hideLoading();
                return;
            }
        }

        ApiRequest request = ServerApi.createAlbum(creator.albumName, coverUrl);
        // A null request means nothing is sent, so loading is hidden here because neither listener
        // will run.
        if (request == null) {
            ToastUtil.show("信息不全，创建失败");
            creator.albumFragment.hideLoading();
        } else {
            RequestManager.getInstance().send(request, null, false,
                    new CreateAlbumResponseListener(this), new CreateAlbumErrorListener(this), true, true);
        }
    }
}
