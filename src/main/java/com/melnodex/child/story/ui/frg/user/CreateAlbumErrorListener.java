/*
 * Handles a failed create-album request by showing a network-check toast and hiding the loading
 * indicator that CreateAlbumCallback put up on the add-album fragment.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks.ErrorListener;
import com.melnodex.core.util.ToastUtil;

class CreateAlbumErrorListener implements ErrorListener {
    final UploadAlbumTask task;

    CreateAlbumErrorListener(UploadAlbumTask uploadTask) {
        task = uploadTask;
    }

    @Override
    public void onError(HttpResult error) {
        ToastUtil.show("创建专辑失败，请检查网络状态");
        task.creator.albumFragment.hideLoading();
    }
}
