/*
 * Runs one observer on whichever thread executes this task. A crash is logged rather than
 * propagated, with the stack of the call that queued it. Runs longer than 150 ms on the main
 * thread are logged as warnings.
 */
package com.melnodex.child.story.message;

import com.melnodex.base.log.Logger;
import com.melnodex.child.story.App;

class AsyncMessageTask implements Runnable {
    final AsyncTask2 manager;
    final AsyncTask2.EventObserver message;
    /**
     * Stack text captured where the message was posted, logged when the observer crashes or runs
     * slowly.
     */
    final String callSite;

    AsyncMessageTask(AsyncTask2 manager, AsyncTask2.EventObserver message, String callSite) {
        this.manager = manager;
        this.message = message;
        this.callSite = callSite;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        try {
            message.run();
        } catch (Throwable e) {
            Logger.error("MessageManager", "异步调用崩溃，崩溃栈信息为：\r\n"
                + Logger.getStackTraceString(e) + "\r\n异步调用来源栈信息：\r\n"
                + callSite);
        }
        long time = (System.currentTimeMillis() - start);
        // Report slow messages that ran on the main thread
        if(time > 150 && Thread.currentThread().getId() == App.getMainThreadId()){
            Logger.warn("MessageManager",callSite);
            Logger.warn("MessageManager", "消息执行超时，time=" + time);
        }
    }
}
