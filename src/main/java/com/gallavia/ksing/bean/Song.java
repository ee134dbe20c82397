/*
 * Describes a song with its paths, lyric and pitch flags, and download state. fromJson fills the
 * fields from a catalogue entry and returns this so calls can be chained. isDownloaded checks the
 * local file against the status and the size, and toJson writes part of the fields back out. clone
 * makes a shallow copy through Cloneable.
 */
package com.gallavia.ksing.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;

/**
 * A song or accompaniment to sing: where its files are, its lyric and pitch data, and the state
 * of its download. fromJson reads the catalogue's field names, toJson writes the field names.
 */
public class Song implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public enum SongStatus {
        Init, Downloading, Downloaded, Failed
    }

    public String fileURL, recordFileURL, audioFileURL, videoFileURL, baseURL;
    public String songLocalPath, songPath, lyric_path, pitchPath, lyricContent;
    public String name = "", singer = "", singer_pic, bzid, fcid, uid, userId, hash;
    /**
     * Media code read by getMediaType; the default "a" means audio.
     */
    public String media = "a";
    /**
     * Expected file size kept as text; isDownloaded parses it.
     */
    public String size = "0";
    public String grade;
    public long songSize, lastEditTime, cut_start_time, cut_end_time;
    public float score;
    public boolean is_invite, is_delete, hasPitch, isHasSong, isLocal, haslyric;
    public int is_private, mCrypt, startLine, endLine;
    public SongStatus mSongStatus = SongStatus.Init;

    /**
     * Media codes as in WeiBo: "a" audio, "v" video, "b" both, "vmv" VideoHeMissVideo.
     */
    public WeiBo.MediaType getMediaType() {
        // Codes are compared ignoring case; null or any other value falls through to Audio.
        if ("v".equalsIgnoreCase(media)) {
            return WeiBo.MediaType.Video;
        } else if ("b".equalsIgnoreCase(media)) {
            return WeiBo.MediaType.Both;
        } else if ("vmv".equalsIgnoreCase(media)) {
            return WeiBo.MediaType.VideoHeMissVideo;
        }
        return WeiBo.MediaType.Audio;
    }

    /**
     * Downloaded when marked so and the file is there with the size the catalogue gave.
     */
    public boolean isDownloaded() {
        if (mSongStatus != SongStatus.Downloaded || TextUtils.isEmpty(fileURL)) {
            return false;
        }
        File file = new File(fileURL);
        long expected = 0;
        try {
            // An unparseable size leaves expected at 0, which, like any value of 0 or less, turns
            // the length check off; with size "1024" the file must be exactly 1024 bytes.
            expected = Long.parseLong(size);
        } catch (NumberFormatException ignored) {
        }
        return file.exists() && (expected <= 0 || file.length() == expected);
    }

    public Song fromJson(JSONObject json) {
        // The catalogue's bzid becomes uid, bzid and hash alike; a missing string key keeps the
        // current value.
        uid = json.optString("bzid", uid);
        bzid = uid;
        hash = uid;
        name = json.optString("name", name);
        singer = json.optString("singer", singer);
        singer_pic = json.optString("singerpic", singer_pic);
        size = json.optString("size", size);
        lastEditTime = json.optLong("lastedittime", lastEditTime);
        // These three flags fall back to 0, so a missing key resets them to false instead of
        // keeping the current value.
        haslyric = json.optInt("haslyric", 0) == 1;
        isHasSong = json.optInt("hassong", 0) == 1;
        hasPitch = json.optInt("haslct", 0) == 1;
        mCrypt = json.optInt("crypt", mCrypt);
        baseURL = json.optString("fullpath", baseURL);
        lyric_path = json.optString("fulllrcpath", lyric_path);
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null fields are left out. A NaN
            // or infinite score throws, and the catch then also leaves out grade, is_invite and
            // is_private.
            json.put("uid", uid).put("bzid", bzid).put("fcid", fcid).put("userId", userId)
                    .put("hash", hash).put("name", name).put("singer", singer)
                    .put("singer_pic", singer_pic).put("size", size).put("media", media)
                    .put("baseURL", baseURL).put("fileURL", fileURL).put("lyric_path", lyric_path)
                    .put("pitchPath", pitchPath).put("songPath", songPath)
                    .put("lastEditTime", lastEditTime).put("hasPitch", hasPitch)
                    .put("haslyric", haslyric).put("isHasSong", isHasSong).put("score", score)
                    .put("grade", grade).put("is_invite", is_invite).put("is_private", is_private);
        } catch (JSONException ignored) {
        }
        return json;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Every field is a String, a primitive or an enum, so the copy shares no mutable objects
        // with the original.
        return super.clone();
    }
}
