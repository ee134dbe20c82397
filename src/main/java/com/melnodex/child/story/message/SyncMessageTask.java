/*
 * Runs one observer for a synchronous cross-thread call. Any Throwable is logged with the caller's
 * posting stack instead of escaping to the executing thread. Unlike the asynchronous task, no time
 * is measured.
 */
package com.melnodex.child.story.message;

import com.melnodex.base.log.Logger;

class SyncMessageTask implements Runnable {
    final AsyncTask2 manager;
    final AsyncTask2.EventObserver message;
    /**
     * Stack text from the posting site, added to the crash log so the origin can be found.
     */
    final String callSite;

    SyncMessageTask(AsyncTask2 manager, AsyncTask2.EventObserver message, String callSite) {
        this.manager = manager;
        this.message = message;
        this.callSite = callSite;
    }

    @Override
    public void run() {
        try {
            message.run();
        } catch (Throwable e) {
                Logger.error("MessageManager", "同步跨线程调用崩溃，崩溃栈信息为：\r\n"
                        + Logger.getStackTraceString(e) + "\r\n同步调用来源栈信息：\r\n" + callSite);
        }
    }
}
