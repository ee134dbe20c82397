/*
 * Reacts to the outcome of an AdLoader refill request: on success it retries a pending delivery
 * and may chain another request. On failure it does nothing, which ends the chain.
 */
package com.melnodex.child.story.ad;

import com.melnodex.common.callback.ActionCallback;
import com.melnodex.child.story.util.NetworkStateUtil;

class AdLoaderCallback implements ActionCallback {

    final AdLoader owner;

    AdLoaderCallback(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // Clears the pending flag only if an ad was actually delivered this time.
        if (owner.needsRefill) {
            boolean success = owner.fillNextAd();
            owner.needsRefill = !success;
        }
        // Chains another request while rotation is enabled, the buffer is below its limit, fewer
        // than 6 have been chained since attach, and the network is available.
        if (owner.isAdEnabled() && owner.adList.size() < owner.getAdLimit() &&
                owner.requestCount < 6 && NetworkStateUtil.isNetworkAvailable()) {
            owner.requestCount++;
            owner.request(owner.refillCallback);
        }
    }

    @Override
    public void onFail(int i) {
    }

}
