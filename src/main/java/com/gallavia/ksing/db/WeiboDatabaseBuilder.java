/*
 * Stores a WeiBo post as one database row and rebuilds it from that row. deconstruct writes the
 * post id to song_id and the whole post, as JSON text, to song_stream; build reads those two
 * columns back. putWeiboToJson and getWeiboFromJson must stay in step key for key, because the
 * JSON keys are the only link between writing and reading. Reply and combined posts nest by
 * recursion and are stored as JSON strings inside the parent. Song objects go out through
 * Song.toJson and come back through Gson.
 */
package com.gallavia.ksing.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.bean.WeiBo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboDatabaseBuilder extends DatabaseBuilder<WeiBo> {

    /**
     * These column names are used both by build for reading and by deconstruct for writing, so
     * renaming one stops stored rows from being read.
     */
    private static final String TRACK_STREAM = "song_stream";
    private static final String TRACK_ID = "song_id";

    @Override
    public WeiBo build(Cursor cursor) {
        // Stays null when the cursor has no song_stream column, so the caller gets null rather
        // than an empty post.
        WeiBo weibo = null;
        int idIndex = cursor.getColumnIndex(TRACK_ID);
        int streamIndex = cursor.getColumnIndex(TRACK_STREAM);
        if (streamIndex >= 0) {
            weibo = new WeiBo();
            try {
                // getWeiboFromJson fills the object it is given and returns that same object. If
                // the text is not valid JSON, the exception is printed and the blank WeiBo created
                // above is kept, so a post is still returned.
                weibo  = getWeiboFromJson(weibo,cursor.getString(streamIndex));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The song_id column is applied after parsing, so it overrides any tid found inside
            // the JSON.
            weibo.tid = cursor.getString(idIndex);

        }
        return weibo;
    }

    @Override
    public WeiBo buildOld(Cursor cursor) {
        // Always returns null.
        return null;
    }
    @Override
    public ContentValues deconstruct(WeiBo value) {
        ContentValues values = new ContentValues();
        values.put(TRACK_ID, value.tid);
        values.put(TRACK_STREAM, putWeiboToJson(value));
        return values;
    }

    /**
     * Builds the JSON text for one post. putOpt skips any key whose value is null, so unset fields
     * are left out rather than written as null, and the reader then keeps the field's current
     * value. Nested replyTo and combinedTo posts recurse to whatever depth the objects have.
     */
    private String putWeiboToJson(WeiBo weiBo){
        JSONObject jo = new JSONObject();
        try {
            jo.putOpt("tid", weiBo.tid);
            jo.putOpt("uid", weiBo.uid);
            jo.putOpt("username", weiBo.username);
            jo.putOpt("content", weiBo.content);
            jo.putOpt("type", weiBo.type);
            jo.putOpt("replys", weiBo.replys);
            jo.putOpt("forwards", weiBo.forwards);
            jo.putOpt("totid", weiBo.totid);
            jo.putOpt("nickname", weiBo.nickname);
            jo.putOpt("full", weiBo.getFullName());
            jo.putOpt("addtime", weiBo.addtime);
            jo.putOpt("from_string", weiBo.from_string);
            jo.putOpt("is_vote", weiBo.is_vote);
            jo.putOpt("face_url", weiBo.face_url);
            jo.putOpt("face", weiBo.getFace());
            jo.putOpt("validate", weiBo.validate);
            jo.putOpt("level",weiBo.level);
            jo.putOpt("face_original", weiBo.face_original);
            jo.putOpt("face_small", weiBo.face_small);
            jo.putOpt("cover_img", weiBo.cover_img);
            jo.putOpt("gender_ta", weiBo.gender_ta);
            jo.putOpt("gender", weiBo.gender);
            jo.putOpt("song_singer", weiBo.song_singer);
            jo.putOpt("fcid", weiBo.fcid);
            jo.putOpt("bzid", weiBo.bzid);
            jo.putOpt("song_name", weiBo.song_name);
            jo.putOpt("real_content", weiBo.real_content);
            if (weiBo.replyTo != null) {
                // The nested post is stored as its JSON text, a string value, not as a nested
                // object; getWeiboFromJson reads it with optString and parses it again.
                jo.putOpt("replyto_weibo", putWeiboToJson(weiBo.replyTo));
            }
            jo.putOpt("isfavorited", weiBo.isfavorited);
            jo.putOpt("song_url", weiBo.song_url);
            jo.putOpt("songpic_url",weiBo.songpic_url);
            jo.putOpt("lyrc_url",weiBo.lyrc_url);
            jo.putOpt("fc_url",weiBo.fc_url);
            // From here the key and field names differ (listened_count/listend_count,
            // is_invite/isinvite, yqid/yq_id). The reader uses the same keys, so change both sides
            // together.
            jo.putOpt("listened_count",weiBo.listend_count);
            jo.putOpt("liked_count",weiBo.liked_count);
            jo.putOpt("is_invite",weiBo.isinvite);
            jo.putOpt("hc_count",weiBo.hc_count);
            jo.putOpt("yqid",weiBo.yq_id);
            if (weiBo.combinedTo != null) {
                jo.putOpt("combined_topics", putWeiboToJson(weiBo.combinedTo));
            }
            jo.putOpt("fanchang_type", weiBo.fanchang_type);
            jo.putOpt("isdeleted", weiBo.isdeleted);
            jo.putOpt("signature", weiBo.signature);
            jo.putOpt("fans_count", weiBo.fans_count);
            if (weiBo.song != null)
                jo.putOpt("song", weiBo.song.toJson());
            if (weiBo.fanchangSong != null)
                jo.putOpt("fanchangSong", weiBo.fanchangSong.toJson());
        } catch (JSONException e) {
            // If putOpt throws, the keys added so far are still returned as partial JSON text.
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Overwrites weiBo's fields from the JSON text and returns the same object. Each optString,
     * optInt and optBoolean falls back to the field's current value when its key is missing, so
     * that field stays as it was. JSONException is thrown only when the text, or a nested post's
     * text, cannot be parsed.
     */
    private WeiBo getWeiboFromJson(WeiBo weiBo, String weiboJson) throws JSONException {
        JSONObject object = new JSONObject(weiboJson);
        weiBo.tid = object.optString("tid", weiBo.tid);
        // Unlike the other fields, a missing uid becomes the fixed text "-1" instead of keeping
        // the current value.
        weiBo.uid = object.optString("uid", "-1");
        weiBo.username = object.optString("username", weiBo.username);
        weiBo.content = object.optString("content", weiBo.content);
        weiBo.type = object.optString("type", weiBo.type);
        weiBo.replys = object.optString("replys", weiBo.replys);
        weiBo.forwards = object.optString("forwards", weiBo.forwards);
        weiBo.totid = object.optString("totid", weiBo.totid);
        weiBo.nickname = object.optString("nickname", weiBo.nickname);
        // A missing full name falls back to nickname, which the line above has just read, so these
        // two lines must keep this order.
        weiBo.setFullName(object.optString("full", weiBo.nickname));
        weiBo.addtime = object.optString("addtime", weiBo.addtime);
        weiBo.from_string = object.optString("from_string", weiBo.from_string);
        weiBo.is_vote = object.optString("is_vote", weiBo.is_vote);
        weiBo.face_url = object.optString("face_url",weiBo.face_url);
        weiBo.setFace(object.optString("face",weiBo.getFace()));
        weiBo.validate = object.optString("validate",weiBo.validate);
        weiBo.level = object.optString("level",weiBo.level);
        weiBo.face_original = object.optString("face_original", weiBo.face_original);
        weiBo.face_small = object.optString("face_small", weiBo.face_small);
        weiBo.cover_img = object.optString("cover_img", weiBo.cover_img);
        weiBo.gender_ta = object.optString("gender_ta", weiBo.gender_ta);
        weiBo.gender = object.optInt("gender", weiBo.gender);
        weiBo.song_singer = object.optString("song_singer", weiBo.song_singer);
        weiBo.fcid = object.optString("fcid", weiBo.fcid);
        weiBo.bzid = object.optString("bzid", weiBo.bzid);
        weiBo.song_name = object.optString("song_name", weiBo.song_name);
        weiBo.real_content = object.optString("real_content", weiBo.real_content);
        if (object.has("replyto_weibo")) {
            weiBo.replyTo = new WeiBo();
            // If the nested text fails to parse, the exception leaves the whole call, and the
            // outer post's later fields are not read.
            weiBo.replyTo = getWeiboFromJson(weiBo.replyTo, object.optString("replyto_weibo"));
        }
        weiBo.isfavorited = object.optBoolean("isfavorited", weiBo.isfavorited);
        weiBo.song_url = object.optString("song_url", weiBo.song_url);
        weiBo.songpic_url = object.optString("songpic_url", weiBo.songpic_url);
        weiBo.lyrc_url =  object.optString("lyrc_url", weiBo.lyrc_url);
        weiBo.fc_url = object.optString("fc_url", weiBo.fc_url);
        weiBo.listend_count = object.optString("listened_count", weiBo.listend_count);
        weiBo.liked_count = object.optString("liked_count", weiBo.liked_count);
        weiBo.isinvite = object.optString("is_invite", weiBo.isinvite);
        weiBo.hc_count = object.optString("hc_count", weiBo.hc_count);
        weiBo.yq_id = object.optString("yqid", weiBo.yq_id);
        if (object.has("combined_topics")) {
            weiBo.combinedTo = new WeiBo();
            weiBo.combinedTo = getWeiboFromJson(weiBo.combinedTo, object.optString("combined_topics"));
        }

        weiBo.fanchang_type = object.optInt("fanchang_type", weiBo.fanchang_type);
        weiBo.isdeleted = object.optBoolean("isdeleted", weiBo.isdeleted);
        weiBo.signature = object.optString("signature", weiBo.signature);
        weiBo.fans_count = object.optString("fans_count", weiBo.fans_count);
        if (object.has("song")) {
            // Gson parses the stored text into a new Song; the keys it sees are whatever
            // Song.toJson wrote.
            weiBo.song = new Gson().fromJson(object.optString("song"), Song.class);
        }
        if (object.has("fanchangSong")) {
            weiBo.fanchangSong = new Gson().fromJson(object.optString("fanchangSong"), Song.class);
        }
        return weiBo;
    }
}
