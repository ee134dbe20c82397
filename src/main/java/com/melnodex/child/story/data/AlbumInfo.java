/*
 * Holds one album's catalog fields and derives string keys and a display title from them. Cache
 * keys depend only on tableId and mediaType, so albums that share both also share a cache entry.
 */
package com.melnodex.child.story.data;

import android.graphics.Bitmap;

import com.melnodex.common.util.StringUtils;

public class AlbumInfo {
	public int tableId;
	public String title;
    public String subtitle = "";
	public int category;
	public int count;
	public int newChapter;

	public int mediaType;
	public String description;
	public String originalTitle;

	/** 图片地址 */
	public String imageUrl;

	public Bitmap bitmap;

	public int position;
	public int popularity;

	public String suffix = "";

	public AlbumInfo(){}

	public AlbumInfo(int tableId, int position, int cat, String title ) {
		this.tableId = tableId;
		this.position = position;
		this.category = cat;
		this.title = title;
		// originalTitle keeps the constructor's title even if title is changed later.
		this.originalTitle = title;
	}

	public String buildCacheKey(){
		String key;
		if (mediaType == 2) {
			// Example: tableId 7 gives "7_chapter_V2" for mediaType 2, "7_local" for mediaType 3,
			// and "7_song_V2" for any other value.
			key = tableId + "_chapter_V2";
        } else if (mediaType == 3){
			key = tableId + "_local";
        }else{
			key = tableId + "_song_V2";
		}
		return key;
	}

	public String getDisplayTitle() {
		if(StringUtils.isEmpty(subtitle)){
			return title;
		}
		return title + " - " + subtitle;
	}


    public String getUniqueKey(){
        // With the default empty suffix, tableId 7 and mediaType 1 give "7_1".
        return tableId + suffix + "_" + mediaType;
    }


	@Override
	public String toString() {
		return "tableid = " + tableId + "; title = " + title + "; count = "
				+ count + "; popularity = " + popularity + "; imageurl = "
				+ imageUrl + "; bitmap = " + bitmap + "; newchapter = "
				+ newChapter + " ;";
	}
}
