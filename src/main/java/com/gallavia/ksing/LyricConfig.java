/*
 * Holds static, mutable lyric display settings that are read and written process-wide; the
 * alignment uses the three ALIGN_TYPE constants and defaults to 1, the middle.
 */
package com.gallavia.ksing;

/**
 * 歌词的显示配置
 */
public class LyricConfig {
	public static int manual_lyrics_font_size = 20;
	public static int record_manual_lyrics_font_size = 20;
	public static int manual_lyric_align_type = 1;
	public static final int ALIGN_TYPE_LEFT = 0;
	public static final int ALIGN_TYPE_MID = 1;
	public static final int ALIGN_TYPE_RIGHT = 2;
	
	/**
	 * 是否使用逐字显示方式
	 */
	public static boolean manual_lyrics_literal_mode = true;

}
