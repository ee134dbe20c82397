/*
 * Groups the intent action strings, error and notify codes, and listener interfaces used by the
 * playback code.
 */
package com.melnodex.child.story.media;

import com.melnodex.child.story.data.MediaNode;

public class PlayerCallbacks {

    /**
     * Intent action strings for playback status.
     */
    public static class StatusActions {
        public static final String NOTIFY = "melnodex.child.story.notify";
        public static final String ERROR = "melnodex.child.story.error";
        public static final String PROGRESS = "melnodex.child.story.progress";
        public static final String BUFFERRING = "melnodex.child.story.bufferring";
    }

    /**
     * Control actions matched by PlayServiceReceiver. SEEK carries its target in the int extra
     * "pos".
     */
    public static class ControlActions {
        public static final String PLAY = "melnodex.child.story.play";
        public static final String STOP = "melnodex.child.story.stop";
        public static final String PAUSE = "melnodex.child.story.pause";
        public static final String NEXT = "melnodex.child.story.next";
        public static final String PREV = "melnodex.child.story.prev";
        public static final String FORCE_NEXT = "melnodex.child.story.forcenext";
        public static final String EXIT = "melnodex.child.story.exit";
        public static final String SEEK = "melnodex.child.story.seek";
    }

    /**
     * Error type codes run from 0 to 5 and error value codes from 1 to 9, so the two sets overlap
     * in value and are told apart only by where they are passed.
     */
    public static class PlayerConstants {
        public static final String EXIT_KILL = "kill_process";
        // 播放错误类型
        public static final int ERROR_TYPE_MUSIC = 0;
        public static final int ERROR_TYPE_ASL = 1;
        public static final int ERROR_TYPE_NETWORK = 2;
        public static final int ERROR_TYPE_IO = 3;
        public static final int ERROR_TYPE_UNKNOWN = 4;
        public static final int ERROR_TYPE_EXIT_UNKNOWN = 5;

        public static final int ERROR_VALUE_UNKNOWN = 1;
        public static final int ERROR_VALUE_FILE_DELETED = 2;
        public static final int ERROR_VALUE_CANNOT_DECODE = 3;
        public static final int ERROR_VALUE_NO_RESOURCE = 4;
        public static final int ERROR_VALUE_NO_MUSIC = 5;
        public static final int ERROR_VALUE_NO_LOAD = 6;
        public static final int ERROR_VALUE_NO_SPACE = 7;
        public static final int ERROR_VALUE_ASL = 8;
        public static final int ERROR_VALUE_LOADER = 9;

        /**
         * Notify codes 0 to 2 for preparing, prepared and a status change.
         */
        public static final int NOTIFY_PREPARING = 0;
        public static final int NOTIFY_PREPARED = 1;
        public static final int NOTIFY_STATUS_CHANGED = 2;
    }

    /**
     * Implementers must define all eleven callbacks. PlayEventAdapter and SimplePlayEventListener
     * give empty versions to override selectively.
     */
    public interface PlayEventListener {
        /**
         * Delivers the node, scaled progress, position, duration, total length and two flags in
         * one call.
         */
        void onPlayInfo(MediaNode node, long scaledProgress, long curPos, long duration, long totalLen, boolean isBuffering, boolean isPrepared);

        void onBuffering(boolean start, int progress, int size, int duration);

        void onSeek(boolean fromUser, long progress);

        void onProgress(boolean fromUser, long progress);

        void onDuration(boolean isLoad, long duration);

        void onPosition(boolean isLoad, long position);

        void onChapterChanged(boolean isChapterChanged, MediaNode curMedia);

        void onChapterLoaded(boolean isLoaded, MediaNode lastMedia, long curPos);

        void onPlayStateChanged(boolean isPlaying);

        void onPrepared(boolean isPrepare);

        void onReset();
    }

    /**
     * An inner, non-static class, so creating one needs a PlayerCallbacks instance, e.g. new
     * PlayerCallbacks().new PlayEventAdapter(). Its methods are all empty.
     */
    public class PlayEventAdapter implements PlayEventListener {
        @Override
        public void onPlayInfo(MediaNode node, long scaledProgress, long curPos, long duration, long totalLen, boolean isPlaying, boolean isPrepared) {
        }

        @Override
        public void onBuffering(boolean start, int progress, int size, int duration) {
        }

        @Override
        public void onSeek(boolean isStart, long progress) {
        }

        @Override
        public void onProgress(boolean isLoader, long progress) {
        }

        @Override
        public void onDuration(boolean isLoader, long msec) {
        }

        @Override
        public void onPosition(boolean isLoader, long msec) {
        }

        @Override
        public void onChapterChanged(boolean isLoader, MediaNode chapter) {
        }

        @Override
        public void onChapterLoaded(boolean isLoader, MediaNode lastnode, long lastpos) {
        }

        @Override
        public void onPlayStateChanged(boolean isPlaying) {
        }

        @Override
        public void onPrepared(boolean isPrepared) {
        }

        @Override
        public void onReset() {
        }
    }

    /**
     * 播放列表加载完毕后的回调接口
     */
    public interface ChapterReadyListener {
        public void onResult(boolean success, MediaNode node);
    }

    /**
     * Two callbacks for the start and end of playing.
     */
    public interface PlayStateListener {
        public void onPlayStart();

        public void onPlayEnd();
    }

    /**
     * Begin and end callbacks around a chapter action.
     */
    public interface ChapterActionListener {
        public void onBegin();

        public void onEnd();
    }

    /**
     * Receives the new value of a toggle.
     */
    public interface ToggleListener {
        public void onChange(boolean toggleTo);
    }

    /**
     * Per-chapter callbacks for start and finish, plus an error callback carrying the error codes
     * and the node.
     */
    public interface PlaybackCallback {
        void onChapterStarted(MediaNode node);

        void onChapterFinished(MediaNode node);

        // 错误回调
        void onError(int what, int extra, MediaNode node);
    }
}
