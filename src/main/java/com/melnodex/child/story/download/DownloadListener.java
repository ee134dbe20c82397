package com.melnodex.child.story.download;

/**
 * a callback skeleton for handling request events.
 */
public interface DownloadListener {
	/**
	 * Notified when a task starts.
	 * 
	 * @param task
	 *            Request that is starting.
	 * @param connectIndex
	 *            the number of connection
	 */
	public void onStart(DownloadTask task, int connectIndex, HttpResult result);

	/**
	 * Notified when a task is successfully finished.
	 * 
	 * @param task
	 *            Request that has completed.
	 */
	public void onFinish(DownloadTask task, HttpResult result);

	/**
	 * Notified when a task occurs a failure.
	 * 
	 * @param task
	 *            Request that has completed.
	 */
	public void onFailed(DownloadTask task, HttpResult result);

	/**
	 * Notified when a task gets any data.
	 * 
	 * @param task
	 *            Request that has received data.
	 * @param connectIndex
	 *            the number of connection
	 */
	public void onData(DownloadTask task, int connectIndex, int length,
			byte[] data, int len);
}
