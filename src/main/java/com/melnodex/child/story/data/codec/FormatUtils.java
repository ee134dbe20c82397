/*
 * Static helpers that turn numbers and time values into display text: relative publish times,
 * counts in 万 and 亿, byte sizes, mm:ss clocks and dates in a fixed China zone, plus two soft
 * keyboard helpers. The formatters share only the 10000 unit and a locale read once at class load,
 * so later changes to the default locale do not reach formatCount.
 */
package com.melnodex.child.story.data.codec;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melnodex.common.time.DateTime;
import com.melnodex.common.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils {

	public static String TAG;

	/**
	 * 显示发布时间（如刚刚、今天HH:mm、MM-dd 或日期）
	 */
	public static String formatPublishTime(String time) {
		// Null or empty input yields an empty string rather than a parse attempt.
		if (StringUtils.isEmpty(time)) {
			return "";
		}

		DateTime clickTime = new DateTime(time);
		// 发布时间加一小时仍晚于当前时间，则提示为刚刚
		DateTime publishTime = new DateTime(time).plusSeconds(3600);

		DateTime now = new DateTime();

		String timeStr = "";
		// Checks run in order, so a time within the last hour, or any future time, shows 刚刚 even
		// when it is also today.
		if (publishTime.after(now)) {
			timeStr = "刚刚";
		} else if (now.toDateString().equals(clickTime.toDateString())) {
			// Reached when the date strings match: a post from 09:30 seen at 15:00 the same day
			// gives 今天09:30.
			timeStr = "今天" + clickTime.format("HH:mm");
		} else if (now.diff(clickTime, 31536000) == 0) {
			timeStr = clickTime.format("MM-dd");
		} else {
			timeStr = clickTime.toDateString();
		}
		return timeStr;
	}

	private static int wanUnit = 10000;
	private static Locale locale = Locale.getDefault();

	/**
	 * 数量的展示形式（万、亿）
	 */
	public static String formatCount(long count) {
		// Example: 150000000 gives 1.5亿 and 25000 gives 2.5万; values up to 10000 print as plain
		// digits.
		if (count > 100000000) {
			return String.format(locale, "%.1f亿", count * 1.0 / wanUnit / wanUnit);
		} else if (count > 10000) {
			return String.format(locale, "%.1f万", count * 1.0 / wanUnit);
		} else {
			return String.valueOf(count);
		}
	}

	public static String formatCountWithFloor(long count) {
		if (count < 100) {
			return "少于100";
		} else {
			return formatCount(count);
		}
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatDate(String format, long time) {
		Date date = new Date(time);
		// A fresh formatter per call means no formatter state is shared between callers; the zone
		// is fixed to Asia/Shanghai whatever the device zone is.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
		sdf.setTimeZone(tz);
		return sdf.format(date);
	}

	/**
	 * 格式化文件大小
	 * 
	 * @param fileSize
	 *            byte为单位
	 */
	public static String formatSize(int fileSize) {
		// Each tier divides by 1024 again, e.g. 1536 gives 1.50 K; the decimal separator follows
		// the default locale.
		if (fileSize < 1024) {
			return fileSize + "B";
		} else if (fileSize < 1024 * 1024) {
			return String.format(Locale.getDefault(), "%.2f K", fileSize * 1.0 / 1024);
		} else if (fileSize < 1024 * 1024 * 1024) {
			return String.format(Locale.getDefault(), "%.2f M", fileSize * 1.0 / 1024 / 1024);
		} else {
			return String.format(Locale.getDefault(), "%.2f G", fileSize * 1.0 / 1024 / 1024 / 1024);
		}
	}

	/**
	 * format time format="yyyy-MM-dd kk:mm:ss"
	 * 
	 * @param utcMills
	 *            毫秒数
	 */
	public static String formatDateTime(long utcMills) {
		return DateFormat.format("yyyy-MM-dd kk:mm:ss", utcMills).toString();
	}

	/**
	 * 格式化持续时间
	 * 
	 * @param duration
	 *            单位为秒
	 */
	public static String formatDuration(long duration) {
		// Minutes are not wrapped at 60, so 3725 seconds gives 62:05; parts below 10 get a leading
		// zero.
		String min = (int) ((duration / 60)) < 10 ? "0" + (int) (duration / 60) : "" + (int) (duration / 60);
		String sec = (int) (duration % 60) < 10 ? "0" + (int) (duration % 60) : "" + (int) (duration % 60);
		return min + ":" + sec;
	}

	/**
	 * 格式化时钟
	 * 
	 * @param timeMillis
	 *            单位为毫秒
	 */
	public static String formatDurationMillis(long timeMillis) {
		return formatClock((int) timeMillis / 1000);
	}

	/**
	 * 格式化时钟
	 * 
	 * @param timeSeconds
	 *            单位为秒
	 */
	public static String formatClock(int timeSeconds) {
		StringBuffer stringBuffer = new StringBuffer();
		int min = timeSeconds / 60;
		stringBuffer.append(min < 10 ? "0" : "").append(min);
		stringBuffer.append(":");
		int seconds = timeSeconds % 60;
		stringBuffer.append(seconds < 10 ? "0" : "").append(seconds);
		return stringBuffer.toString();
	}

	/**
	 * 隐藏输入法
	 */
	public static void hideSoftInput(FragmentActivity activity, View inputForCommentView) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard for the window the view belongs to; HIDE_NOT_ALWAYS leaves a keyboard
		// shown with SHOW_FORCED open.
		imm.hideSoftInputFromWindow(inputForCommentView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 切换输入法显示状态
	 */
	public static void toggleSoftInput2(FragmentActivity activity, View inputForCommentView) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Shows the keyboard if hidden and hides it if shown.
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	public static String formatMillisClock(int timeMillis) {
		// Seconds wrap at 60 while minutes do not: 125000 ms gives 02:05 and 3725000 ms gives
		// 62:05.
		int seconds = (timeMillis) / 1000 % 60;
		int minutes = timeMillis / (1000 * 60);
		return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
	}

}
