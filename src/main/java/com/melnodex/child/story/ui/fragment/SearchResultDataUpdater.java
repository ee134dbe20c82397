/*
 * Refreshes a search result MediaNode's favorite and downloaded state from FavoriteManager and
 * returns that same instance, so callers get the updated node back; only the node argument is
 * used.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.base.callback.ResultCallback;

class SearchResultDataUpdater implements ResultCallback<MediaNode> {

    SearchResultFrg owner;

    SearchResultDataUpdater(SearchResultFrg owner) {
        this.owner = owner;
    }

    @Override
    public MediaNode onResult(MediaNode node, Object extra) {
        FavoriteManager.getInstance().refreshFavoriteState(node);
        FavoriteManager.getInstance().refreshDownloadedState(node);
        return node;
    }

}
