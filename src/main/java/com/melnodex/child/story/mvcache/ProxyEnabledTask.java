/*
 * Reports the static MvCacheManager.useWoProxy flag to the listener, reading it at dispatch time
 * so it picks up any change made after construction.
 */
package com.melnodex.child.story.mvcache;

import com.melnodex.child.story.listener.PlaybackListener;
import com.melnodex.child.story.message.AsyncTask2;

// 代理使用

final class ProxyEnabledTask extends AsyncTask2.EventObserver<PlaybackListener> {
    ProxyEnabledTask() {
    }

    @Override
    public void call() {
        playbackListener.onProxyStateChanged(MvCacheManager.useWoProxy);
    }
}
