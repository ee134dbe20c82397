/*
 * Ends the process on request, after clearing caches and telling the Umeng analytics agent that
 * the process is being killed.
 */
package com.melnodex.child.story;

import android.content.Context;

import com.melnodex.child.story.util.CacheCleaner;
import com.umeng.analytics.MobclickAgent;

public class AppExit {
	private static AppExit instance = null;
	private static Context appContext= null;
	
	private static boolean exitFlag = false;

	public static AppExit getInstance(Context context) {
		if (instance == null) {
			instance = new AppExit();
			appContext = context;
			exitFlag = false;
		}
		return instance;
	}
	
	/**
	 * exit(false) only records the flag. The context used is the one first given to getInstance,
	 * and any failure is swallowed.
	 */
	public void exit(boolean flag) {
		exitFlag = flag;
		
		if (exitFlag) {
			try {
				CacheCleaner.clean(appContext);
				MobclickAgent.onKillProcess(appContext); 
				android.os.Process.killProcess(android.os.Process.myPid());
			} catch (Exception e) {
			}
		}
	}

	private AppExit() {
	}
}
