package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.web.JsBridge;

/**
 * Routes bridge calls. "w2c_share" triggers sharing, and every action is also passed to
 * onJsMessage.
 */
class PicAlbumBridgeCallback implements JsBridge.BridgeCallback {
    final PicAlbumHolder holder;

    PicAlbumBridgeCallback(PicAlbumHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCall(String action, String data) {
        if (action.equals("w2c_share")) {
            PicAlbumWebViewFrg.shareAlbum(this.holder.fragment, data);
        }
        // This runs for every action, including "w2c_share".
        PicAlbumWebViewFrg.onJsMessage(this.holder.fragment, data);
    }
}
