/*
 * Carries one start, failed or finish event from a DownloadTask to that task's listener when
 * AsyncTask2 calls deliver. The connection index and the task's shared result object are passed
 * along.
 */
package com.melnodex.child.story.download;

import com.melnodex.child.story.message.AsyncTask2;

/**
 * Helps deliver events to a {@link DownloadListener}.
 */
class ListenerNotifier extends AsyncTask2.EventObserverAdapter {
	final DownloadTask task;
	final DownloadTask.NotifyEvent event;
	final int index;

	ListenerNotifier(DownloadTask task, DownloadTask.NotifyEvent event, int index) {
		this.task = task;
		this.event = event;
		this.index = index;
	}

	@Override
	public void deliver() {
		// Checking stopped and calling the listener both happen while holding the task's lock, so
		// events that arrive after the task is stopped are dropped; any other event value is
		// ignored.
		synchronized (task) {
			if (task.stopped) {
				return;
			}

			switch (event) {
			case NOTIFY_START:
				task.listener.onStart(task, index, task.result);
				break;
			case NOTIFY_FAILED:
				task.listener.onFailed(task, task.result);
				break;
			case NOTIFY_FINISH:
				task.listener.onFinish(task, task.result);
				break;
			default:
				break;
			}
		}
	}
}
