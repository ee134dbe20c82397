/*
 * Ignores failed order-status checks: pollOrderStatus keeps its remaining rounds and the user sees
 * nothing.
 */
package com.melnodex.child.story.pay;

import com.melnodex.child.story.api.ResponseCallbacks;
import com.melnodex.child.story.download.HttpResult;

final class EmptyOrderFailureCallback implements ResponseCallbacks.ErrorListener {
    @Override
    public void onError(HttpResult httpResult) {
        // 不报错
    }
}
