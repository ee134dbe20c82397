/*
 * Holds the built-in endpoint URL for each key defined in UrlConstants. UrlConfigManager.getUrl
 * uses it whenever the fetched configuration has no non-empty entry for that key. The map is
 * filled entirely in the constructor, and every key constant in UrlConstants gets exactly one
 * entry.
 */
package com.gallavia.base.net;

import java.util.HashMap;

final class DefaultUrlMap extends HashMap<String, String> {
	
	private static final long serialVersionUID = 1L;

	DefaultUrlMap(){
		super();
		put(UrlConstants.HOT_HOT_ALBUM, "http://api.songservice.example/api/hot/hot_albums.php");
		put(UrlConstants.HOT_HOT_BANZOU, "http://api.songservice.example/api/hot/hot_banzou.php");
		put(UrlConstants.HOT_MORE_ALBUM, "http://api.songservice.example/api/hot/more_albums.php");
		put(UrlConstants.HOT_HOT_SONG, "http://api.songservice.example/api/hot/hot_songs.php");
		put(UrlConstants.SHARE_SHARE_SONG, "http://api.songservice.example/api/web/share/play.php");
		// Several defaults already carry a query string such as type=banzou. Retrofit's @Query
		// values and DeviceInfoInterceptor's parameters are appended after it rather than
		// replacing it.
		put(UrlConstants.SEARCH_BANZOU_DETAIL, "http://api.songservice.example/api/banzou/detail.php?type=banzou");
		// SEARCH_SEARCH_SONG and SEARCH_SONG map to the same URL under two distinct keys.
		put(UrlConstants.SEARCH_SEARCH_SONG, "http://api.songservice.example/api/banzou/search.php?op=all&type=song");
		put(UrlConstants.SEARCH_SONG, "http://api.songservice.example/api/banzou/search.php?op=all&type=song");
		put(UrlConstants.SEARCH_SONG_SINGER, "http://api.songservice.example/api/banzou/search.php?op=singer&type=song");
		put(UrlConstants.SEARCH_SONG_SUGGESTION, "http://api.songservice.example/api/banzou/suggestion.php?type=song");
		put(UrlConstants.SEARCH_SONG_BANZOU, "http://api.songservice.example/api/banzou/detail.php?type=all");
		put(UrlConstants.SEARCH_ALBUM_DETAIL, "http://api.songservice.example/api/banzou/detail.php?type=album");
		put(UrlConstants.SEARCH_BANZOU, "http://api.songservice.example/api/banzou/search.php?op=all&type=banzou");
		put(UrlConstants.SEARCH_SONG_DETAIL, "http://api.songservice.example/api/banzou/detail.php?type=song");
		put(UrlConstants.SEARCH_BANZOU_SINGER, "http://api.songservice.example/api/banzou/search.php?op=singer&type=banzou");
		put(UrlConstants.SEARCH_BANZOU_SUGGESTION, "http://api.songservice.example/api/banzou/suggestion.php?type=banzou");
		// The feedback defaults differ only in their type value, so the kind of issue travels in
		// the URL while ApiService.feedback adds mid.
		put(UrlConstants.FEEDBACK_BANZOU_OTHER, "http://api.songservice.example/api/banzou/feedback.php?type=other");
		put(UrlConstants.FEEDBACK_LYRC_UNALIGN, "http://api.songservice.example/api/banzou/feedback.php?type=lyric_unalign");
		put(UrlConstants.FEEDBACK_FEEDBACK, "http://api.songservice.example/api/web/report/feedback.php");
		put(UrlConstants.FEEDBACK_LYRC_ERROR, "http://api.songservice.example/api/banzou/feedback.php?type=lyric_error");
		put(UrlConstants.FEEDBACK_BANZOU_LOWQUALITY, "http://api.songservice.example/api/banzou/feedback.php?type=quality");
		put(UrlConstants.FEEDBACK_BANZOU_BZUNALIGN, "http://api.songservice.example/api/banzou/feedback.php?type=bzunalign");
	}
}
