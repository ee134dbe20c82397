/*
 * A mutable snapshot of player state: position, speed, title, paused and looping flags, queue
 * index and media URL, read and written through plain getters and setters. Without setters, paused
 * and looping stay false and index stays 0.
 */
package com.melnodex.child.story.data;

/** Description 播放组件状态描述
 */
public class PlaybackState {

	private long position = 0; // 进度
	private double speed = 0; // 速度
	private String title;  // 标题
	private boolean paused;  // 暂停
	private int index;  // 顺序索引
	private boolean looping;// 是否循环播放
	private String mediaUrl;// 播放url

	public PlaybackState() {
	}

	public PlaybackState(long position, float speed) {
		// Delegates with an empty title, so only the no-argument constructor leaves title null.
		this(position, speed, "");
	}

	public PlaybackState(long position, float speed, String title) {
		this.position = position;
		// The float speed widens into the double field, while setSpeed takes a double directly.
		this.speed = speed;
		this.title = title;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public long getPosition() {
		return position;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public double getSpeed() {
		return speed;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public boolean isPaused() {
		return paused;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

}
