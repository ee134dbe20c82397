package com.melnodex.child.story.message.event;

/**
 * EventBus events that move between fragments and tabs.
 */
public class NavEvents {
    public static class NavFragmentEvent {
    }

    public static class ShowFragmentEvent {
    }

    public static class ToSubTabEvent {
    }
}
