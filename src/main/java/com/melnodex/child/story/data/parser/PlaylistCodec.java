/*
 * Writes a PlayList to JSON and reads it back. toJson lets JsonListParser2 put the items under
 * "list", with DataParser as the item converter. It then adds "current", "index", "mode" by name
 * and "hasmore" as 1 or 0. fromJson reads the same keys through the same parser and converter, so
 * the two methods must keep the key names in step.
 */
package com.melnodex.child.story.data.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.media.playlist.PlayList;
import com.melnodex.child.story.media.playlist.PlayMode;

/**
 * Saves and restores a PlayList: its items, the node it was built for, the cursor, the play mode
 * and the more flag.
 */
public enum PlaylistCodec {
    /**
     * The only instance; callers reach the codec as PlaylistCodec.Ins.
     */
    Ins;

    public JSONObject toJson(PlayList playlist) {
        if (playlist == null) {
            return null;
        }
        JSONObject obj = new JsonListParser2<MediaNode>().toJson(playlist, DataParser.getInstance());
        try {
            if (playlist.current != null) {
                obj.put("current", DataParser.getInstance().toJson(playlist.current));
            }
            obj.put("index", playlist.getCurrentIndex());
            obj.put("mode", playlist.getPlayMode(null).name());
            obj.put("hasmore", playlist.isHasMore() ? 1 : 0);
        } catch (JSONException e) {
            return null;
        }
        return obj;
    }

    /**
     * Returns null when the JSON holds no item list.
     */
    public PlayList fromJson(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        }
        // With no filter or callback, every item DataParser reads is kept. The parser also copies
        // "hasmore" onto the list, and since toJson writes no "total" the total falls back to the
        // item count.
        FilterableList<MediaNode> items = new JsonListParser2<MediaNode>().parse(obj, "list",
                DataParser.getInstance(), null, null);
        if (items == null) {
            return null;
        }
        MediaNode current = DataParser.getInstance().parse(obj.optJSONObject("current"));
        PlayList playlist = new PlayList(current, items, obj.optInt("index", 0));
        playlist.setPlayMode(PlayMode.valueOf(obj.optString("mode", PlayMode.ORDER.name())));
        return playlist;
    }
}
