/*
 * Handles a failed verification request with the same failed-check toast VerifyCallback shows; the
 * pay listener is not called.
 */
package com.melnodex.child.story.pay.common;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class VerifyErrorListener implements ResponseCallbacks.ErrorListener {
    final PayResult payResult;

    VerifyErrorListener(PayResult payResult) {
        this.payResult = payResult;
    }

    @Override
    public void onError(HttpResult errorInfo) {
        ToastUtil.show("验签失败");
    }
}
