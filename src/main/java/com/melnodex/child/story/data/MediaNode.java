/*
 * Describes one catalog or playback item through many public fields, and converts it to and from
 * an Android Bundle and a JSON object, or copies it field by field through reflection. toBundle
 * and fromBundle share the key names, so a key must change in both places. fromBundle reads only
 * those keys and leaves every other field at its default. Cache, unique and display strings come
 * from tableId, mediaType, suffix and subtitle. For VIP items the play URL is a local name held
 * apart from url.
 */
package com.melnodex.child.story.data;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.lang.reflect.Field;

import org.json.JSONObject;

import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.net.util.ContentSanitizer;
import com.melnodex.child.story.media.PlaybackCallback;

public class MediaNode {
	public int state = 0;
	public ResType resType = ResType.Melnodex;

	public int tableId;
	public int method;
	public String title;
	public String subtitle = "";
	public int count;
	public int newChapter;

	public Bitmap bitmap;
	public String duration;
	public String size;
	public String year;
	public String description;
	public String extraKey;
	public Object extraData;

	public int pageCount;
	public int pageIndex;
	public int sortIndex;

	public int durationSec;

	public String webUrl;

	public String imageUrl;

	public String album;
	public int mediaType;

	public String md5;
	public String fileName;
	public int fileSize;

	public int chapterIndex = -1;
	public boolean playing = false;
	public boolean downloaded = false;

	public int selectedIndex = -1;
	public boolean loaded = false;
	public boolean hot = false;

	public boolean leafCategory = false;

	public String score;
	public boolean vip = false;
	public String director;
	public String author;
	public String genre;
	public String frmPath;
	public String url;
	public String localName;
	public PlaybackCallback player = null;

	public boolean autoPlay = false;
	public boolean remote = false;
	public String suffix = "";

	public boolean selected;
	public int version;
	public int childCount;
	public int rootId;
	public int popularity;
	public String searchKey;
	public int rank;
	public boolean initialized;

	public int ratio;
	public long timestamp;

	public int sortOrder;
	public int level;
	public int episodes;
	public String tag;
	public String region;
	public String lang;
	public String artist;
	public boolean favorite;
	public boolean trial;
	public int viewStyle;
	public String adUrl;
	public String coverPath;
	public int orderIndex;

	public int mode;
	public int progress;
	public int type;
	public int category;
	// 1 已下载, 0 未下载
	public int playCount;
	public String mediaId;
	public int uid;
	public int scoreCount;
	public int commonSeries;

	public MediaNode(){
		initialized = false;
	}

	public MediaNode(int mediaid, int method, String album, String searchKey) {
		this.tableId = mediaid;
		this.method = method;
		this.title = album;
		// An empty searchKey leaves the field null, so "" and null both end up as null, including
		// for nodes rebuilt by fromBundle.
		if(!"".equals(searchKey)){
			this.searchKey = searchKey;
		}
		initialized = false;
	}

	public String buildCacheKey(){
		String key;
		// Example: tableId 12 with mediaType 3 gives "12_local", while the default mediaType 0
		// falls through to "12_song_V2".
		if (mediaType == 2) {
			key = tableId + "_chapter_V2";
        } else if (mediaType == 3){
			key = tableId + "_local";
        }else{
			key = tableId + "_song_V2";
		}
		return key;
	}

	public String getDisplayTitle() {
		// A null or empty subtitle gives just the title; title "A" with subtitle "B" gives "A -
		// B".
		if(StringUtils.isEmpty(subtitle)){
			return title;
		}
		return title + " - " + subtitle;
	}


	public String getUrl(){
		return url;
	}

	// VIP 资源播放本地名称，按需由 url 生成
	public String getPlayUrl(){
		// Non-VIP items return url unchanged. For a VIP item the sanitized name is stored in
		// localName on the first call and reused on later calls, even if url changes, until
		// setPlayUrl or a direct write replaces it.
		String playUrl = url;
		if(vip){
			if(StringUtils.isEmpty(localName)){
				localName = ContentSanitizer.sanitize(url);
			}
			playUrl = localName;
		}
		return playUrl;
	}

	public void setUrl(String url){
		this.url = url;
	}

	public void setPlayUrl(String url){
		// Writes the same field that getPlayUrl reads, so a VIP item keeps its url and only
		// localName is replaced.
		if(vip){
			this.localName = url;
		}else{
			this.url = url;
		}
	}

    public String getUniqueKey(){
        // Example: tableId 12, suffix "b" and mediaType 2 give "12b_2".
        return tableId + suffix + "_" + mediaType;
    }

	@Override
	public String toString() {
		return "tableid = " + tableId + "; title = " + title + "; count = "
				+ count + "; popularity = " + popularity + "; imageurl = "
				+ imageUrl + "; bitmap = " + bitmap + "; newchapter = "
				+ newChapter + " ;";
	}

	public Bundle getBundle() {
		// Passes the node's own frmPath and rootId, so the field writes in toBundle leave them as
		// they were.
		return toBundle(frmPath, rootId);
	}

	public Bundle toBundle(String frmPath, int rootId) {
		// Besides filling the bundle, this overwrites the node's frmPath and rootId with the
		// arguments.
		Bundle bundle = new Bundle(12);
		bundle.putInt("Rid", tableId);
		bundle.putInt("Method", method);
		bundle.putString("Title", title);
		bundle.putString("SearchKey", searchKey);
		bundle.putString("Album", this.album);
		bundle.putString("WebUrl", webUrl);
		bundle.putString("ResType", resType.getValue());
		bundle.putBoolean("isLeafCat", leafCategory);
		bundle.putString("Url", url);
		bundle.putString("Img", imageUrl);
		String s = score;
		// A null or empty score is written as "8.3", so after a round trip through the bundle the
		// score is never empty.
		if (StringUtils.isEmpty(s)) {
			s = "8.3";
		}
		bundle.putString("Score", s);
		this.frmPath = frmPath;
		bundle.putString("FrmPath", this.frmPath);
		bundle.putBoolean("IsVIP", vip);
		bundle.putInt("Ver", version);
		bundle.putInt("ChildNum", childCount);
		this.rootId = rootId;
		bundle.putInt("RootId", this.rootId);
		bundle.putInt("ViewStyle", this.viewStyle);
		return bundle;
	}

	public static MediaNode fromBundle(Bundle b) {
		// Under Bundle defaults, missing keys read as 0, false or null. Any Throwable while
		// reading yields null instead of a partly filled node.
		if (b == null)
			return null;
		try {
			MediaNode mi = new MediaNode(b.getInt("Rid"), b.getInt("Method"),
					b.getString("Title"), b.getString("SearchKey"));
			mi.album = b.getString("Album");
			mi.frmPath = b.getString("FrmPath");
			mi.webUrl = b.getString("WebUrl");
			String st = b.getString("ResType");
			// A missing or unknown value falls back to Melnodex.
			mi.resType = ResType.fromValue(st);
			mi.leafCategory = b.getBoolean("isLeafCat");
			mi.url = b.getString("Url");
			mi.vip = b.getBoolean("IsVIP");
			mi.version = b.getInt("Ver");
			mi.childCount = b.getInt("ChildNum");
			mi.imageUrl = b.getString("Img");
			mi.score = b.getString("Score");
			mi.rootId = b.getInt("RootId");

			// Without this key, viewStyle stays 0.
			if (b.containsKey("ViewStyle")) {
				mi.viewStyle = b.getInt("ViewStyle");
			}
			return mi;
		} catch (Throwable e) {
			return null;
		}
	}

	public static MediaNode fromJson(JSONObject json) {
		if (json == null)
			return null;
		try {
			// Only id, method, name, album, searchKey, restype and viewstyle are read; a Throwable
			// is printed and yields null.
			MediaNode mi = new MediaNode();
			mi.tableId = JsonUtils.getInt(json, "id");
			mi.method = JsonUtils.getInt(json, "method");
			mi.title = JsonUtils.getString(json, "name", "乐宝宝儿歌");
			mi.album = JsonUtils.getString(json, "album", "");
			mi.searchKey = JsonUtils.getString(json, "searchKey", "");
			mi.resType = ResType.fromValue(JsonUtils.getString(json, "restype",
					"melnodex"));
			mi.viewStyle = JsonUtils.getInt(json, "viewstyle", 0);
			return mi;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	public static MediaNode copy(MediaNode node) {
		if (node == null) {
			return null;
		}
		MediaNode n = new MediaNode();
		// getFields lists the public fields of the source's runtime class, inherited ones
		// included, but the target is always a plain MediaNode. For a field declared only by a
		// subclass, set throws IllegalArgumentException, which is caught and printed, so that
		// value is dropped. Object fields such as bitmap and player are shared by reference.
		Field[] Fields = node.getClass().getFields();
		for (Field f : Fields) {
			f.setAccessible(true);
			try {
				f.set(n, f.get(node));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return n;
	}

	/**
	 * Fills only tableId, method, title, viewStyle, rootId and frmPath. title defaults to "" here,
	 * and every other node field keeps its MediaNode default.
	 */
	public static class Builder {
		private int tableId;
		private int method;
		private int rootId;
		private String title = "";
		private int viewStyle;
		private String frmPath;

		public Builder() {
		}

		public Builder setTableId(int tableId) {
			this.tableId = tableId;
			return this;
		}

		public Builder setMethod(int method) {
			this.method = method;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setViewStyle(int style) {
			this.viewStyle = style;
			return this;
		}

		public Builder setRootId(int rootId) {
			this.rootId = rootId;
			return this;
		}

		public Builder setFrmPath(String frmPath) {
			this.frmPath = frmPath;
			return this;
		}

		public MediaNode build() {
			MediaNode node = new MediaNode();
			node.tableId = tableId;
			node.method = method;
			node.title = title;
			node.viewStyle = viewStyle;
			node.rootId = rootId;
			node.frmPath = frmPath;

			return node;
		}
	}
}
