package com.melnodex.child.story.data.config;

/**
 * Registered through NightModeManager.setListener, which holds only one listener at a time.
 */
public interface NightModeListener {
	/**
	 * 夜间模式状态回调接口
	 * @param isNightMode	true:夜间、false:正常模式
	 */
	public void onNightModeChanged(boolean isNightMode);
}
