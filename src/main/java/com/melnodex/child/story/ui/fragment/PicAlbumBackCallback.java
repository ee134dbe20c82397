/*
 * Back-key hook for PicAlbumWebViewFrg that returns whatever setupEmptyView returns, so that
 * method's result decides whether the key counts as handled.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.ui.action.AppExitHelper;

class PicAlbumBackCallback implements AppExitHelper.DownloadListener {
    final PicAlbumWebViewFrg fragment;

    PicAlbumBackCallback(PicAlbumWebViewFrg frg) {
        this.fragment = frg;
    }

    @Override
    public boolean onBackKey() {
        return this.fragment.setupEmptyView();
    }
}
