package com.melnodex.child.story.message.events;

public class ShowEvents {
    /**
     * Asks the main screen to show the tab of this fragment class.
     */
    public static class ShowTab {
        public final Class<?> tabClass;

        public ShowTab(Class<?> tabClass) {
            this.tabClass = tabClass;
        }
    }
}
