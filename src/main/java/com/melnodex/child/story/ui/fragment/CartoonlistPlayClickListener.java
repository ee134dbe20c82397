/*
 * Starts playback of a playlist. Before playing, it tags the playlist's current node with a
 * "last_play" source path built from the fragment's mediaNode, and sets the node's rootId to 26.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.media.player.PlayerFactory;

class CartoonlistPlayClickListener implements View.OnClickListener {

    final CartoonlistFrg frag;
    final PlayList item;

    CartoonlistPlayClickListener(CartoonlistFrg frg, PlayList item) {
        frag = frg;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // When current is null, no tagging happens, but the playlist is still played.
        MediaNode child = item.current;
        if (child != null) {
            if (frag.mediaNode != null && !StringUtils.isEmpty(frag.mediaNode.frmPath)) {
                // Avoids a double suffix: "home" becomes "home_last_play", while "home_last_play"
                // is kept as is.
                if (frag.mediaNode.frmPath.endsWith("last_play")) {
                    child.frmPath = frag.mediaNode.frmPath;
                } else {
                    child.frmPath = frag.mediaNode.frmPath + "_" + "last_play";
                }
            } else {
                // A null fragment node or an empty frmPath falls back to plain "last_play".
                child.frmPath = "last_play";
            }
            child.rootId = 26;
        }
        PlayerFactory.getPlayer().play(frag.getHostActivity(), item);
    }
}
