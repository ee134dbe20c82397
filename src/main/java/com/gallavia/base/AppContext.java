/*
 * Keeps one process-wide Android Context in a lazily created singleton, so code without its own
 * Context can reach the one stored earlier.
 */
package com.gallavia.base;

import android.content.Context;

public class AppContext {

    private Context context;

    /**
     * 采用延时加载的单例模式，保证类实例在内部类被调用前不被创建， 并且在多线程下只被创建一次
     */
    private static class InstanceHolder {
        private static AppContext INSTANCE = new AppContext();
    }

    public static AppContext getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns null until setContext has run.
     */
    public Context getContext() {
        return context;
    }
}
