/*
 * Converts server list items between JSON and MediaNode for the JsonConverter interface. parse
 * lets MediaNode.fromJson read the core keys, then fills the remaining fields through optional
 * lookups with defaults. toJson writes the core keys and the remaining ones under the same key
 * names. fromJson only forwards to parse, and one shared instance serves every caller.
 */
package com.melnodex.child.story.data.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.ResType;

/**
 * The MediaNode item of the server lists. MediaNode.fromJson reads id, method, name, album,
 * searchKey, restype and viewstyle; the other keys are read here and written back by toJson.
 */
public class DataParser implements JsonConverter {

    private static final DataParser instance = new DataParser();

    public static DataParser getInstance() {
        return instance;
    }

    /**
     * Returns null for null JSON.
     */
    public MediaNode parse(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        }
        // A null result from MediaNode.fromJson becomes a JSONException that carries the whole
        // item text, while a null obj returns null without error.
        MediaNode node = MediaNode.fromJson(obj);
        if (node == null) {
            throw new JSONException("bad item: " + obj);
        }
        // subtitle defaults to an empty string, the other text fields default to null, and the
        // numbers default to 0.
        node.subtitle = obj.optString("subtitle", "");
        node.url = obj.optString("url", null);
        node.imageUrl = obj.optString("img", null);
        node.webUrl = obj.optString("weburl", null);
        node.score = obj.optString("score", null);
        // These flags are true only for exactly 1, so "vip":2 or a missing key gives false.
        node.vip = obj.optInt("vip", 0) == 1;
        node.trial = obj.optInt("trial", 0) == 1;
        node.hot = obj.optInt("hot", 0) == 1;
        node.leafCategory = obj.optInt("leaf", 0) == 1;
        node.version = obj.optInt("ver", 0);
        node.childCount = obj.optInt("childnum", 0);
        node.rootId = obj.optInt("rootid", 0);
        node.count = obj.optInt("count", 0);
        node.newChapter = obj.optInt("newchapter", 0);
        node.episodes = obj.optInt("episodes", 0);
        node.playCount = obj.optInt("playcount", 0);
        node.rank = obj.optInt("rank", 0);
        node.type = obj.optInt("type", 0);
        node.category = obj.optInt("category", 0);
        node.mediaType = obj.optInt("mediatype", 0);
        // 1-based position of a recommended item; 0 when the server gives none
        node.chapterIndex = obj.optInt("index", 0);
        node.durationSec = obj.optInt("dur", 0);
        node.fileSize = obj.optInt("filesize", 0);
        node.duration = obj.optString("duration", null);
        node.size = obj.optString("size", null);
        node.year = obj.optString("year", null);
        node.description = obj.optString("desc", null);
        node.artist = obj.optString("artist", null);
        node.author = obj.optString("author", null);
        node.director = obj.optString("director", null);
        node.genre = obj.optString("genre", null);
        node.region = obj.optString("region", null);
        node.lang = obj.optString("lang", null);
        node.tag = obj.optString("tag", null);
        node.adUrl = obj.optString("adurl", null);
        // a user's work names its owner: uid in timestamp, user name in md5
        node.timestamp = obj.optLong("uid", 0);
        node.md5 = obj.optString("uname", null);
        return node;
    }

    @Override
    public Object fromJson(JSONObject obj) throws JSONException {
        return parse(obj);
    }

    @Override
    public JSONObject toJson(Object bean) {
        // A bean of any other type throws ClassCastException, which is not caught. A null bean
        // casts without error and returns null.
        MediaNode node = (MediaNode) bean;
        if (node == null) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", node.tableId);
            obj.put("method", node.method);
            obj.put("name", node.title);
            obj.put("album", node.album);
            obj.put("searchKey", node.searchKey);
            // A node without a resType is written with the value of ResType.Melnodex, so the
            // output always has a restype.
            obj.put("restype", (node.resType == null ? ResType.Melnodex : node.resType).getValue());
            obj.put("viewstyle", node.viewStyle);
            obj.put("subtitle", node.subtitle);
            // org.json's put with a null value removes the key instead of storing null, so null
            // text fields are left out and parse reads them back as null.
            obj.put("url", node.url);
            obj.put("img", node.imageUrl);
            obj.put("weburl", node.webUrl);
            obj.put("score", node.score);
            // Booleans are written as 1 or 0, matching the == 1 tests in parse.
            obj.put("vip", node.vip ? 1 : 0);
            obj.put("trial", node.trial ? 1 : 0);
            obj.put("hot", node.hot ? 1 : 0);
            obj.put("leaf", node.leafCategory ? 1 : 0);
            obj.put("ver", node.version);
            obj.put("childnum", node.childCount);
            obj.put("rootid", node.rootId);
            obj.put("count", node.count);
            obj.put("newchapter", node.newChapter);
            obj.put("episodes", node.episodes);
            obj.put("playcount", node.playCount);
            obj.put("rank", node.rank);
            obj.put("type", node.type);
            obj.put("category", node.category);
            obj.put("mediatype", node.mediaType);
            obj.put("index", node.chapterIndex);
            obj.put("dur", node.durationSec);
            obj.put("filesize", node.fileSize);
            obj.put("duration", node.duration);
            obj.put("size", node.size);
            obj.put("year", node.year);
            obj.put("desc", node.description);
            obj.put("artist", node.artist);
            obj.put("author", node.author);
            obj.put("director", node.director);
            obj.put("genre", node.genre);
            obj.put("region", node.region);
            obj.put("lang", node.lang);
            obj.put("tag", node.tag);
            obj.put("adurl", node.adUrl);
            // Written back under the uid and uname keys that parse reads them from.
            obj.put("uid", node.timestamp);
            obj.put("uname", node.md5);
        } catch (JSONException e) {
            // If any put fails, the whole object is dropped and null is returned, never a partial
            // object.
            return null;
        }
        return obj;
    }
}
