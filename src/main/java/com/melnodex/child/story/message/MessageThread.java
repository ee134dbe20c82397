/*
 * Wraps a Handler for posting work to one looper thread. The no-argument constructor starts its
 * own HandlerThread. The other binds to a given looper and leaves the thread field null.
 */
package com.melnodex.child.story.message;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class MessageThread {
    private HandlerThread thread = null;
    private Handler handler = null;

	public Handler getHandler(){
		return handler;
	}

	/**
     * <p>构造函数</p>
     */
    public MessageThread() {
        thread = new HandlerThread("core.ThreadMessageHandler");
        // The thread must run before getLooper, which waits for the looper to exist.
        thread.start();
        handler = new Handler(thread.getLooper());
    }
    public MessageThread(Looper looper){
    	handler = new Handler(looper);
    }
}
