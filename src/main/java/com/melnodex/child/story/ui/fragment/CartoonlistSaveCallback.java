/*
 * Result callback that refreshes a media node's favorite and downloaded state in place through
 * FavoriteManager, then returns that same node.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.base.callback.ResultCallback;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;

class CartoonlistSaveCallback implements ResultCallback<MediaNode> {

    final CartoonlistFrg frag;

    CartoonlistSaveCallback(CartoonlistFrg frg) {
        frag = frg;
    }

    @Override
    public MediaNode onResult(MediaNode mediaNode, Object o) {
        FavoriteManager.getInstance().refreshFavoriteState(mediaNode);
        FavoriteManager.getInstance().refreshDownloadedState(mediaNode);
        return mediaNode;
    }
}
