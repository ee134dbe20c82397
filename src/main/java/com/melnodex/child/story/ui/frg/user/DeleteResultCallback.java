/*
 * Handles the outcome of a delete request: success removes the node from the profile fragment's
 * lists and redraws them, failure shows a toast with the error code.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.core.util.ToastUtil;

class DeleteResultCallback implements ActionCallback {
    final DeleteConfirmListener parent;

    DeleteResultCallback(DeleteConfirmListener async) {
        parent = async;
    }

    @Override
    public void onSuccess() {
        ToastUtil.show("删除成功");
        // A method of 101 sends the removal to the albums list and any other value to the songs
        // list; both filters match by tableId.
        if (parent.song.method == 101) {
            parent.owner.fragment.albums.removeFiltered(new AlbumSongIdFilter(this));
        } else {
            parent.owner.fragment.songs.removeFiltered(new ListSongIdFilter(this));
        }
        parent.owner.fragment.initEmptyLayout();
    }

    @Override
    public void onFail(int code) {
        ToastUtil.show("删除失败,错误码：" + code);
    }
}
