/*
 * Reports a failed exchange request with the same failure toast that the success path uses for
 * non-200 codes. The HTTP result and the fragment are not inspected.
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

class ExchangeErrorCallback implements ResponseCallbacks.ErrorListener {
     final DuoWebViewFrg frag;

    ExchangeErrorCallback(DuoWebViewFrg frg) {
        this.frag = frg;
    }

    @Override
    public void onError(HttpResult result) {
        ToastUtil.show("兑换失败");
    }
}
