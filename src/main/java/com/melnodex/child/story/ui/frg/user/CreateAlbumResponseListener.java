/*
 * Handles the server reply to a create-album request sent by UploadAlbumTask: it hides the loading
 * indicator, parses the JSON into a MediaNode, reports it to the fragment's album listener if one
 * is set, and returns to the previous screen.
 */
package com.melnodex.child.story.ui.frg.user;

import com.melnodex.child.story.api.ResponseCallbacks.JsonCallback;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.parser.DataParser;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;

import org.json.JSONObject;

class CreateAlbumResponseListener extends JsonCallback<JSONObject> {
    final UploadAlbumTask task;

    CreateAlbumResponseListener(UploadAlbumTask uploadTask) {
        super();
        task = uploadTask;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Loading is hidden first so it goes away on every path, including a null response or a
        // parse failure.
        task.creator.albumFragment.hideLoading();
        Logger.info("UserAddAlbumFrg", "response ::" + response);
        // A null response ends here with no toast, and the screen is not popped.
        if (response != null) {
            try {
                MediaNode album = DataParser.getInstance().parse(response);
                if (task.creator.albumFragment.albumListener != null) {
                    task.creator.albumFragment.albumListener.onAlbumPicked(album);
                }
                ToastUtil.show("专辑创建成功");
                FragmentNavigator.popBackStack(task.creator.albumFragment.getHostActivity());
            } catch (Exception e) {
                Logger.info("UserAddAlbumFrg", "create album failed ::" + e);
                ToastUtil.show("专辑创建失败");
            }
        }
    }
}
