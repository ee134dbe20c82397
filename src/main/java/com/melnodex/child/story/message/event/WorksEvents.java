package com.melnodex.child.story.message.event;

public class WorksEvents {
    /**
     * A recorded work was saved.
     */
    public static class CustomWorksSucEvent {
    }
}
