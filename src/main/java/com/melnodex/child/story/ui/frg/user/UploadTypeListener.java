/*
 * Passes a selected local media item to the upload fragment's onWorkSelected; a failure is
 * ignored, so the fragment keeps its current work.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.DataCallback;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;

class UploadTypeListener implements DataCallback<LocalMediaItem> {
    final UploadFrg uploadFragment;

    UploadTypeListener(UploadFrg frg) {
        uploadFragment = frg;
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onSuccess(LocalMediaItem work) {
        uploadFragment.onWorkSelected(work);
    }
}
