package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.ui.base.WebHelper;

/**
 * The back press is answered by setupEmptyView's result.
 */
class PicAlbumBackCallback implements WebHelper.DownloadListener {
    final PicAlbumWebViewFrg fragment;

    PicAlbumBackCallback(PicAlbumWebViewFrg frg) {
        this.fragment = frg;
    }

    @Override
    public boolean onBackPressed() {
        return this.fragment.setupEmptyView();
    }
}
