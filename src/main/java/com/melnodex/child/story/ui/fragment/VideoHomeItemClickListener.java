/*
 * Handles taps on VideoHomeFrg's recent items: remote nodes go to ContentActions with the
 * video_home_rec source, and local ones resume their stored playlist through the player from
 * PlayerFactory.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.ui.action.ContentActions;

class VideoHomeItemClickListener implements AdapterView.OnItemClickListener {

    VideoHomeFrg owner;

    VideoHomeItemClickListener(VideoHomeFrg owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaNode node = owner.recentAdapter.getItem(position);
        if (node == null) {
            return;
        }
        if (node.remote) {
            ContentActions.dispatchItemAction(owner.getHostActivity(), node, "video_home_rec",
                    29);
        } else {
            // Local playlists are looked up by the node's tableId in positionMediaMap; a missing
            // or empty playlist ends the tap with no action.
            PlayList playList = owner.positionMediaMap.get(node.tableId);
            if (playList == null || playList.size() < 1) {
                return;
            }

            MediaNode current = playList.current;
            // When set, the playlist's current item is tagged with the video_recent source and
            // root 29 before resuming.
            if (current != null) {
                current.frmPath = "video_recent";
                current.rootId = 29;
            }

            PlayerFactory.getPlayer().resumePlay(owner.getHostActivity(), playList);
        }
    }

}
