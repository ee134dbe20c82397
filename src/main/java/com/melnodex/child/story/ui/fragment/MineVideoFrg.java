/*
 * Lists the downloaded animations on a MineListFrg page. loadList supplies a copy of the
 * favorites' animation list, and the more button gets a MineVideoClickListener bound to this
 * fragment. A tap hands the whole adapter list and the tapped index to the player.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.media.player.PlayerFactory;

/**
 * Downloaded animations (method 17); a tap plays the list from that item.
 */
public class MineVideoFrg extends MineListFrg {

    @Override
    protected FilterableList<MediaNode> loadList() {
        return FavoriteManager.getInstance().copyAnimations();
    }

    @Override
    protected View.OnClickListener createMoreListener() {
        return new MineVideoClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The full adapter data goes to the player with the tapped position, so playback can run
        // on through the list; mediaNode is an inherited field.
        PlayerFactory.getPlayer().play(getHostActivity(), mediaNode, adapter.getData(), position);
    }
}
