/*
 * Applies download results to the owning fragment's grid on the handler's thread. DOWN_OVER only
 * redraws, while DOWN_ERROR resets the matching zips so their download icon shows again.
 */
package com.gallavia.ksing.changeface;

import android.os.Handler;
import android.os.Message;

import com.gallavia.ksing.bean.ChangeFaceList;

class StarHandler extends Handler {
    final ChangeFacePageStar owner;

    StarHandler(ChangeFacePageStar owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case ChangeFacePageStar.DOWN_OVER: {
                owner.adapter.notifyDataSetChanged();
                break;
            }
            case ChangeFacePageStar.DOWN_ERROR: {
                // msg.obj must be a Zip, and its tokenId is matched against selectedZips.
                ChangeFaceList.Content.Result.Face.Zip zip = (ChangeFaceList.Content.Result.Face.Zip) msg.obj;
                for (int i = 0; i < owner.selectedZips.size(); i++) {
                    if (owner.selectedZips.get(i).tokenId == zip.tokenId) {
                        for (int j = 0; j < owner.adapter.zips.size(); j++) {
                            if (owner.adapter.zips.get(j).tokenId == zip.tokenId) {
                                // Status 0 makes ChangeFaceAdapter show the download icon instead
                                // of the progress bar.
                                owner.adapter.zips.get(j).status = 0;
                            }
                        }
                        owner.selectedZips.remove(i);
                        // Rechecks index i, which now holds the element that followed the removed
                        // one.
                        i--;
                    }
                }
                owner.adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
