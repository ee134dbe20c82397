/*
 * Refreshes a MediaNode's favorite and downloaded state from FavoriteManager for BaseTabFrg and
 * returns that same instance; only the node argument is used.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.base.callback.ResultCallback;

class TabFrgDataUpdater implements ResultCallback<MediaNode> {

    BaseTabFrg owner;

    TabFrgDataUpdater(BaseTabFrg owner) {
        this.owner = owner;
    }

    @Override
    public MediaNode onResult(MediaNode node, Object extra) {
        FavoriteManager.getInstance().refreshFavoriteState(node);
        FavoriteManager.getInstance().refreshDownloadedState(node);
        return node;
    }

}
