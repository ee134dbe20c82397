package com.melnodex.child.story.event.message;

public class UiEvents {
    /**
     * The header of the mine tab was tapped.
     */
    public static class MineTabClickEvent {
    }
}
