package com.melnodex.child.story.message.event;

/**
 * EventBus events that move between fragments and tabs.
 */
public class NavEvents {
    public static class NavFragmentEvent {
    }

    public static class ShowFragmentEvent {
    }

    /**
     * Asks the main tab of this page type (23 宝宝看, 24 宝宝听) for its sub-tab whose title holds
     * the given one.
     */
    public static class ToSubTabEvent {
        public final int pageType;
        public final String title;

        public ToSubTabEvent(int pageType, String title) {
            this.pageType = pageType;
            this.title = title;
        }
    }
}
