/*
 * Share button handler that runs the page's ddshare JavaScript function in the album web view,
 * skipping the call when the web view is null.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

class PicAlbumShareClickListener implements View.OnClickListener {
    final PicAlbumWebViewFrg fragment;

    PicAlbumShareClickListener(PicAlbumWebViewFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.webView != null) {
            this.fragment.webView.loadUrl("javascript:ddshare()");
        }
    }
}
