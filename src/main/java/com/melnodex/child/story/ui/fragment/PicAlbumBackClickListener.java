/*
 * Back button for the album web view. It steps back through web history while there is any, and
 * leaves the screen through FragmentNavigator.back only once history is empty.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.ui.controller.FragmentNavigator;

class PicAlbumBackClickListener implements View.OnClickListener {
    final PicAlbumWebViewFrg fragment;

    PicAlbumBackClickListener(PicAlbumWebViewFrg fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (this.fragment.webView.canGoBack()) {
            this.fragment.webView.goBack();
        } else {
            FragmentNavigator.back();
        }
    }
}
