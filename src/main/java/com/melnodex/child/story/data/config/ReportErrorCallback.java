/*
 * Receives transport errors for MediaRecordReporter requests and does nothing, so the
 * ActionCallback gets neither onSuccess nor onFail.
 */
package com.melnodex.child.story.data.config;

import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class ReportErrorCallback implements ResponseCallbacks.ErrorListener {
	final MediaRecordReporter owner;

	ReportErrorCallback(MediaRecordReporter owner) {
		this.owner = owner;
	}

	@Override
	public void onError(HttpResult error) {

	}
}
