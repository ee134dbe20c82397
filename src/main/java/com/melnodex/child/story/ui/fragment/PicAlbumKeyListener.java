/*
 * Maps the hardware back key to the album web view's history.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

class PicAlbumKeyListener implements View.OnKeyListener {
    final PicAlbumWebViewFrg fragment;

    PicAlbumKeyListener(PicAlbumWebViewFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN and key 4 is KEYCODE_BACK. Any other event, or an empty history,
        // returns false so normal back handling runs.
        if (event.getAction() != 0 || keyCode != 4 || !this.fragment.webView.canGoBack()) {
            return false;
        }
        this.fragment.webView.goBack();
        return true;
    }
}
