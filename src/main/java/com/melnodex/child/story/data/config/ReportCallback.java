/*
 * Maps a report reply to an ActionCallback: onSuccess only for retCode 200, otherwise onFail with
 * the code. A missing retCode gives 0 and a null body gives -1; with a null callback the result
 * goes unheard.
 */
package com.melnodex.child.story.data.config;

import org.json.JSONObject;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.common.util.JsonUtils;
import com.melnodex.child.story.api.ResponseCallbacks;

/*
 * 上报结果回调，转发给ActionCallback
 */
class ReportCallback extends ResponseCallbacks.JsonCallback<JSONObject> {
	final MediaRecordReporter owner;
	final ActionCallback callback;

	ReportCallback(MediaRecordReporter owner, ActionCallback actionCallback) {
		this.owner = owner;
		this.callback = actionCallback;
	}

	@Override
	public void onSuccess(JSONObject obj) {
		int ret = -1;
		if (obj != null) {
			ret = JsonUtils.getInt(obj, "retCode", 0);
			if (ret == 200) {
				if (callback != null) {
					callback.onSuccess();
				}
				return;
			}
		}

		if (callback != null) {
			callback.onFail(ret);
		}
	}
}
