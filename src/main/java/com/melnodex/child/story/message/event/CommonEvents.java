package com.melnodex.child.story.message.event;

/**
 * EventBus events of the main screen.
 */
public class CommonEvents {
    /**
     * The custom download directory was changed.
     */
    public static class DownloadPathChangedEvent {
    }

    /**
     * The child's gender or grade was changed; grade-filtered lists reload.
     */
    public static class GradeChangedEvent {
    }

    public static class JumpFrgEvent {
    }

    public static class OpenFrgEvent {
    }
}
