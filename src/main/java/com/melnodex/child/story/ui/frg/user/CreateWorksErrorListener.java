/*
 * Handles a failed upload-works request by hiding the loading indicator on the upload fragment and
 * showing a toast that asks the user to check the network.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.child.story.download.HttpResult;
import com.melnodex.child.story.api.ResponseCallbacks.ErrorListener;
import com.melnodex.core.util.ToastUtil;

class CreateWorksErrorListener implements ErrorListener {
    final UploadWorksTask task;

    CreateWorksErrorListener(UploadWorksTask uploadTask) {
        task = uploadTask;
    }

    @Override
    public void onError(HttpResult error) {
        task.submitter.uploadFragment.hideLoading();
        ToastUtil.show("上传作品失败，请检查网络");
    }
}
