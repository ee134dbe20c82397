/*
 * Notified by LyricManager with each loaded segment, or with null.
 */
package com.gallavia.ksing.lyric;

public interface LyricSetListener {
	public void onLyricChanged(LyricSegment lyric);
}
