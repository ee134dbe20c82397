/*
 * Holds a welcome image with color and flag settings read from JSON, plus optional limits on app
 * version, time window and distribution channel. fromJson returns null when the image is empty, so
 * any config it returns has an image. Callers then ask isAvailable whether the limits allow it
 * now.
 */
package com.melnodex.child.story.data;

import android.graphics.Color;

import org.json.JSONObject;

import com.melnodex.common.time.DateTime;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.common.util.StringUtils;
import com.melnodex.child.story.AppContext;
import com.melnodex.child.story.base.check.DownloadChecker;

public class ThemeConfig{
	private int gradeColor = 0;
	private int navNormalColor = 0;
	private int navSelectColor = 0;
	private int appTitle = 0;
	private int taoColor = 0;
	private String welcomeImage = "";
	private String startVersion = "";
	private String endVersion = "";
	private String startTime = "";
	private String endTime = "";
	private String disableSrc = "";
	private boolean lightTheme = true;

	public ThemeConfig(){}
	
	public boolean isAvailable(){
		// ret never changes, so the result is true exactly when none of the three checks below
		// returns false.
		boolean ret = true;
		// 版本判定
		if((!StringUtils.isEmpty(startVersion) && startVersion.compareTo(AppContext.VERSION_CODE) > 0) ||
		   (!StringUtils.isEmpty(endVersion) && endVersion.compareTo(AppContext.VERSION_CODE) < 0)){
			// Versions compare as strings, character by character, against
			// AppContext.VERSION_CODE, and an empty bound is skipped. Example: startVersion "2.1"
			// against "2.0" compares greater, so the config is unavailable.
			return false;
		}
		
		// Both time bounds are checked against this single instant, and an empty bound is skipped.
		DateTime curTime = new DateTime();
		// 时间判定
		if((!StringUtils.isEmpty(startTime) && new DateTime(startTime).after(curTime)) ||
		   (!StringUtils.isEmpty(endTime) && new DateTime(endTime).before(curTime))){
			return false;
		}
		// 渠道 判定
		if (!StringUtils.isEmpty(disableSrc) && DownloadChecker.matches(AppContext.UMENG_CHANNEL, disableSrc)) {
			// An empty disableSrc never excludes. Otherwise DownloadChecker.matches tests the app
			// channel against it.
			return false;
		}
		return ret;
	}
	
	public static ThemeConfig fromJson(JSONObject json){
		ThemeConfig theme = new ThemeConfig();
		theme.welcomeImage = JsonUtils.getString(json, "welimg", "");
		if(StringUtils.isEmpty(theme.welcomeImage)){
			// An empty welcome image value drops the whole config, and the other keys are never
			// read.
			theme = null;
		}else{
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
			// fromJson does not catch it.
			theme.gradeColor = Color.parseColor(JsonUtils.getString(json, "grade", "#00d3de"));
			theme.navNormalColor = Color.parseColor(JsonUtils.getString(json, "navnormal", "#5d646f"));
			theme.navSelectColor = Color.parseColor(JsonUtils.getString(json, "navselect", "#00d3de"));
			theme.appTitle = JsonUtils.getInt(json, "apptitle", 0);
			theme.taoColor =  Color.parseColor(JsonUtils.getString(json, "taocolor", "#00d3de"));
			// Only the value 1 makes lightTheme true, whereas a config built by the constructor
			// alone keeps true.
			theme.lightTheme = JsonUtils.getInt(json, "lighthheme", 0) == 1;
			theme.startVersion = JsonUtils.getString(json, "start_ver", "");
			theme.endVersion = JsonUtils.getString(json, "end_ver", "");
			theme.startTime = JsonUtils.getString(json, "start_time", "");
			theme.endTime = JsonUtils.getString(json, "end_time", "");
			theme.disableSrc = JsonUtils.getString(json, "disable_src", "");
		}
		return theme;
	}

	public String getWelcomeImage() {
		return welcomeImage;
	}

	public int getGradeColor() {
		return gradeColor;
	}

	public int getNavNormalColor() {
		return navNormalColor;
	}

	public int getNavSelectColor() {
		return navSelectColor;
	}

	public int getAppTitle() {
		return appTitle;
	}

	public int getTaoColor() {
		return taoColor;
	}

	public boolean isLightTheme() {
		return lightTheme;
	}
}
