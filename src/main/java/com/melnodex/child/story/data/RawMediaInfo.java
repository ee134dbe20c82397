/*
 * Raw fields of one media entry, which toMediaNode turns into a MediaNode.
 */
package com.melnodex.child.story.data;

import com.melnodex.common.util.StringUtils;

public class RawMediaInfo {
	public int tableId;
	public String fileName;
	public String subtitle;
	public int typeCode;
	public String title;
	public String count;
	public String suffix;
	public String source;
	public String imageUrl;
	public int popularity;

	public MediaNode toMediaNode(){
		MediaNode mi = new MediaNode();
		// Only these two codes set mediaType. Any other code leaves it at 0, which buildCacheKey
		// maps to the song key.
		if(typeCode == 0x8000003){
			mi.mediaType = 2;
		}else if(typeCode == 0x8000004){
			mi.mediaType = 1;
		}
		mi.tableId = tableId;
		mi.subtitle = subtitle;
		mi.title = title;
		if(!StringUtils.isEmpty(count)){
			try{
				// A non-numeric count is printed and leaves count at 0; a null or empty count is
				// skipped.
				mi.count = Integer.parseInt(count);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		mi.suffix = suffix;
		mi.imageUrl = imageUrl;
		mi.popularity = popularity;
		mi.fileName = fileName;
		return mi;
	}
}
