/*
 * Receives messages from the page's JS bridge for PicAlbumWebViewFrg. A w2c_share action also
 * triggers shareAlbum.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.web.UrlInterceptor;

class PicAlbumBridgeCallback implements UrlInterceptor.JsBridgeListener {
    final PicAlbumWebViewClient holder;

    PicAlbumBridgeCallback(PicAlbumWebViewClient holder) {
        this.holder = holder;
    }

    @Override
    public void onBridgeMessage(String action, String data) {
        if (action.equals("w2c_share")) {
            this.holder.fragment.shareAlbum(data);
        }
        // Runs for every action, including w2c_share, after any share.
        this.holder.fragment.onJsMessage(data);
    }
}
