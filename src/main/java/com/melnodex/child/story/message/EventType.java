package com.melnodex.child.story.message;

/**
 * Observer groups of AsyncTask2. Each group keeps its own listener list.
 */
public enum EventType {
    OBSERVER_PLAY,
    OBSERVER_PAY,
    OBSERVER_MVCACHE
}
