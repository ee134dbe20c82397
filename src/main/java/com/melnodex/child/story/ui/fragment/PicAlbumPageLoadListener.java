/*
 * Event observer that makes the album web view visible each time its event fires; setVisibility(0)
 * is View.VISIBLE.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.message.AsyncTask2.EventObserverAdapter;

class PicAlbumPageLoadListener extends EventObserverAdapter {
    final PicAlbumWebViewClient holder;

    PicAlbumPageLoadListener(PicAlbumWebViewClient holder) {
        this.holder = holder;
    }

    @Override
    public void onEvent() {
        this.holder.fragment.webView.setVisibility(0);
    }
}
