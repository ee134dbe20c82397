/*
 * Converts between millisecond counts and "HH:MM:SS" text. Parsing splits on colons and drops any
 * fractional part after a dot in the seconds field.
 */
package com.melnodex.child.story.dlna.net;

import java.util.Formatter;
import java.util.Locale;

public class TimeFormat {

	/**
	 * 格式化时间 
	 */
	public static String formatDuration(final int duration) {
		StringBuilder stringBuilder = new StringBuilder();
		Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
		// For 3723000 ms: 3723 s, 3 s, 2 min, 1 h, giving "01:02:03". Hours are not wrapped at 24.
		final int totalSeconds = duration / 1000;
		final int seconds = totalSeconds % 60;
		final int minutes = (totalSeconds / 60) % 60;
		final int hours = totalSeconds / 3600;
		stringBuilder.setLength(0);
		return formatter.format("%02d:%02d:%02d", hours, minutes, seconds)
				.toString();
	}

	/**
	 * 长度以毫秒计 
	 */
	public static int parseDurationMillis(final String durationStr) {
		final String[] durations = durationStr.split(":");
		// Strings with fewer than three colon fields yield 0 rather than an error.
		if (durations.length < 3) {
			return 0;
		}
		final int hours = Integer.valueOf(durations[0]);
		final int minutes = Integer.valueOf(durations[1]);
		// "03.500" keeps only "03", so sub-second precision is lost.
		final int seconds = Integer.valueOf(durations[2].split("\\.")[0]);
		return ((hours * 60 * 60) + (minutes * 60) + seconds) * 1000;
	}


	/**
	 *要求：以秒为返回值
	 */
	public static int parseDurationSeconds(String duration) {
		int pos1 = duration.indexOf(":");
		int total = 0;
		// A colon at index 0 or no colon returns 0; otherwise three fields must be present.
		if (pos1 > 0) {
			String[] strArr = duration.split(":");
			int sec = Integer.parseInt(strArr[2].split("\\.")[0]);
			int min = Integer.parseInt(strArr[1]);
			int hour = Integer.parseInt(strArr[0]);
			total = hour * 60 * 60 + min * 60 + sec;
		}
		return total;
	}

}
