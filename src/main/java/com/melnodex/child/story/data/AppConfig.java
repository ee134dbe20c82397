/*
 * Static, mutable values shared across the whole process. Nothing here resets them, so a pending
 * PushAction and PushJson stay set until other code clears them.
 */
package com.melnodex.child.story.data;

import org.json.JSONObject;

public class AppConfig {
	public static class RequestCodes {
		public static final int REQUEST_IMAGE_CAPTURE = 123;
	}
	
	public static int SUB_FILE_COUNT = 0;
	/**  下载是否提醒流量*/
	public static boolean DOWNLOAD_MOBILE_TIP = false;
	/** 在线播放 流量提醒*/
	public static boolean PLAY_MOBILE_TIP = false;
	/** 在线播放 流量提醒确认*/
	public static boolean PLAY_MOBILE_CONFIRM = false;
	/** 待处理推送*/
	public static String PushAction = "";
	/** 待处理推送参数*/
	public static JSONObject PushJson = null;

}
