/*
 * Decides, when the album's first page arrives from the server, whether to start playback from it
 * or only refresh the playlist that is shown.
 */
package com.melnodex.child.story.ui.activity;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.player.PlayerFactory;

import org.json.JSONObject;

/**
 * The server's first page plays the album, unless its cached copy already plays it.
 */
class PageResultListener extends ResponseCallbacks.JsonCallback<JSONObject> {
    final VideoPlayActivity activity;
    final String from;

    PageResultListener(VideoPlayActivity activity, String from) {
        this.activity = activity;
        this.from = from;
    }

    @Override
    public void onSuccess(JSONObject json) {
        // The player's parent node is the album now loaded in it. A matching tableId, with
        // something already playing, means the cached page already started this album. Example:
        // parent tableId 42, JSON id 42, current node set → showList only; JSON id 7 →
        // playFromJson. A JSON without an id reads as 0.
        MediaNode parent = PlayerFactory.getPlayer().getParentNode();
        if (parent != null && parent.tableId == JsonUtils.optInt(json, "id", 0)
                && PlayerFactory.getPlayer().getCurrentNode() != null) {
            activity.showList(json);
        } else {
            activity.playFromJson(json, from);
        }
    }
}
