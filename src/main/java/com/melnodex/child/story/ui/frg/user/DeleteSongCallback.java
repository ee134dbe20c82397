/*
 * Reacts to the server's answer on deleting a song: on success it drops every list entry whose
 * table id matches the deleted song and refreshes the adapter; on failure it shows the error code.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.core.util.ToastUtil;

class DeleteSongCallback implements ActionCallback {
    final DeleteSongClickListener clickListener;

    DeleteSongCallback(DeleteSongClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onSuccess() {
        ToastUtil.showShort("删除成功");
        clickListener.fragment.songs.removeFiltered(new SongIdMatcher(this));
        clickListener.fragment.adapter.setData(clickListener.fragment.songs);
    }

    @Override
    public void onFail(int errorCode) {
        ToastUtil.showShort("删除失败,错误码：" + errorCode);
    }
}
