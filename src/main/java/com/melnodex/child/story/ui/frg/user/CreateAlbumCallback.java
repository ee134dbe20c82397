/*
 * Starts album creation once a user result arrives: it shows a loading message and hands an
 * UploadAlbumTask to TaskExecutor, which uploads the cover and sends the request.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.base.thread.TaskExecutor;
import com.melnodex.child.story.data.user.DuoUser;

class CreateAlbumCallback implements ResultCallback<DuoUser> {
    final UserAddAlbumFrg albumFragment;
    /**
     * Name of the album to create, read later by UploadAlbumTask when it builds the request.
     */
    final String albumName;

    CreateAlbumCallback(UserAddAlbumFrg frg, String name) {
        albumFragment = frg;
        albumName = name;
    }

    @Override
    public DuoUser onResult(DuoUser user, Object data) {
        albumFragment.showLoading("正在创建新专辑 ...");
        TaskExecutor.execute(TaskExecutor.ExecutePriority.IMMEDIATELY, new UploadAlbumTask(this));
        return null;
    }
}
