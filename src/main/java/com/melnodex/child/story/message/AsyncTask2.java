package com.melnodex.child.story.message;

import android.os.Handler;
import android.os.Looper;

import com.melnodex.base.log.Logger;

import java.util.ArrayList;
import java.util.EnumMap;

/**
 * <p>观察者消息管理</p>
 * Listeners are registered per EventType. Observers and posted tasks always run on the main
 * thread; a notify from the main thread runs at once, nested inside the current message.
 */
public final class AsyncTask2 {

    /**
     * One notification. For a notify, call runs once per registered listener, with listener and
     * playbackListener set to it; a plain post calls it once.
     */
    public static abstract class EventObserver<T> {
        public T listener;
        public T playbackListener;
        EventType type;

        public void run() {
            if (type == null) {
                call();
            } else {
                getInstance().dispatch(type, this);
            }
        }

        public void call() {
            onNotify();
        }

        public void onNotify() {
        }
    }

    /**
     * A task run once on the main thread, with no listener. Override call, onEvent or deliver.
     */
    public static abstract class EventObserverAdapter extends EventObserver<Object> {
        @Override
        public void call() {
            onEvent();
        }

        public void onEvent() {
            deliver();
        }

        public void deliver() {
        }
    }

    public interface IListener {
        void onMainThread();
    }

    private static AsyncTask2 instance;

    private final Handler mainHandler = new MessageThread(Looper.getMainLooper()).getHandler();
    private final EnumMap<EventType, ArrayList<MessageTag>> observers =
            new EnumMap<EventType, ArrayList<MessageTag>>(EventType.class);

    public static synchronized AsyncTask2 getInstance() {
        if (instance == null) {
            instance = new AsyncTask2();
        }
        return instance;
    }

    public void register(EventType type, MessageTag listener) {
        ArrayList<MessageTag> list = observers.get(type);
        if (list == null) {
            list = new ArrayList<MessageTag>();
            observers.put(type, list);
        }
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
            MessageStack.incrementCounts(type.ordinal());
        }
    }

    public void unregister(EventType type, MessageTag listener) {
        ArrayList<MessageTag> list = observers.get(type);
        int index = list == null ? -1 : list.indexOf(listener);
        if (index >= 0) {
            list.remove(index);
            MessageStack.decrementCounts(type.ordinal(), index);
        }
    }

    public void registerObserver(EventType type, MessageTag listener) {
        register(type, listener);
    }

    public void unregisterObserver(EventType type, MessageTag listener) {
        unregister(type, listener);
    }

    /**
     * Runs the observer for every listener of the type: at once on the main thread, else posted
     * to it.
     */
    public <T> void notifyObservers(EventType type, EventObserver<T> observer) {
        observer.type = type;
        SyncMessageTask task = new SyncMessageTask(this, observer, callSite());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public <T> void post(EventType type, EventObserver<T> observer) {
        observer.type = type;
        mainHandler.post(new AsyncMessageTask(this, observer, callSite()));
    }

    public void post(EventObserverAdapter observer) {
        mainHandler.post(new AsyncMessageTask(this, observer, callSite()));
    }

    public void postDelayed(long delayMillis, EventObserverAdapter observer) {
        mainHandler.postDelayed(new AsyncMessageTask(this, observer, callSite()), delayMillis);
    }

    public void postDelayed(long delayMillis, final IListener task) {
        postDelayed(delayMillis, new EventObserverAdapter() {
            @Override
            public void call() {
                task.onMainThread();
            }
        });
    }

    @SuppressWarnings("unchecked")
    void dispatch(EventType type, EventObserver observer) {
        ArrayList<MessageTag> list = observers.get(type);
        if (list == null || list.isEmpty()) {
            return;
        }
        // The frame follows registrations and removals made by the listeners themselves.
        MessageStack.MessageFrame frame = MessageStack.push(type.ordinal(), list.size());
        try {
            for (; frame.position < frame.count; ++frame.position) {
                observer.listener = list.get(frame.position);
                observer.playbackListener = observer.listener;
                observer.call();
            }
        } finally {
            observer.listener = null;
            observer.playbackListener = null;
            MessageStack.pop();
        }
    }

    private static String callSite() {
        return Logger.getStackTraceString(new Throwable());
    }
}
