/*
 * Result callback that refreshes a media node's favourite and downloaded flags from the
 * FavoriteManager singleton and returns the same node. The user argument is not read.
 */
package com.melnodex.child.story.ui.frg.record;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.base.callback.ResultCallback;

class ItemUpdater implements ResultCallback<MediaNode> {

    final BanzouSelectedFrg frg;

    ItemUpdater(BanzouSelectedFrg frg) {
        this.frg = frg;
    }

    @Override
    public MediaNode onResult(MediaNode node, Object user) {
        FavoriteManager.getInstance().refreshFavoriteState(node);
        FavoriteManager.getInstance().refreshDownloadedState(node);
        return node;
    }
}
