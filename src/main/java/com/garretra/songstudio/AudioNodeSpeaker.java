/*
 * A dedicated thread pulls fixed 20 ms blocks from the input node and writes them to a streaming
 * AudioTrack until the input returns nothing or a stop is requested. The thread counts written
 * frames for the playback clock and the one-shot marker. It also releases the track on exit, so
 * each startNode builds a fresh one through prepare. Stops that come from other threads join that
 * thread before returning.
 */
package com.garretra.songstudio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays what it pulls from its input node on bus 0 through an AudioTrack, block by block on its
 * own thread. When the input gives nothing more the node finishes.
 */
public class AudioNodeSpeaker extends AudioNode implements Runnable {

    /** Told once the playback position reaches the marker. */
    public interface OnMarkerListen {
        void onMarkerReached(AudioNode node);
    }

    private static final int BLOCK_MS = 20;
    private AudioNode input;
    private AudioTrack track;
    private Thread thread;
    public boolean isRunning = false;
    private volatile boolean paused = false;
    private volatile boolean stopRequested = false;
    /**
     * Set to true by startNode; false only through code that is not shown.
     */
    private volatile boolean notifyFinish = true;
    /**
     * Written by the play thread and read by the time getters, in frames written to the track.
     */
    private long playedFrames = 0;
    private long headOffsetFrames = 0;
    /**
     * -1 means no marker is pending.
     */
    private long markerFrame = -1;
    /**
     * Plain Object because fireMarker accepts three unrelated listener types.
     */
    private Object markerListener;

    public AudioNodeSpeaker() {
        setType(AudioNodeType.AudioNodeType_Speaker);
    }

    @Override
    public void setInputNode(int inBusNumber, AudioNode node) {
        input = node;
    }

    /**
     * Takes any of the marker listener shapes (OnMarkerListen, OnMarkerListener, top-level
     * OnMarkerListen); the marker is the start of playback.
     */
    public void setOnMarkerListen(Object listener) {
        markerListener = listener;
        // Marker frame 0 fires right after the first block is written.
        markerFrame = 0;
    }

    public void prepare() {
        // Does nothing while a track exists; run sets track to null on exit.
        if (track != null) {
            return;
        }
        int channel = m_streamDescription.mChannels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int min = AudioTrack.getMinBufferSize(m_streamDescription.mSampleRate, channel, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer holds at least four blocks, the same 4 × 20 ms that getLatency reports.
        track = new AudioTrack(AudioManager.STREAM_MUSIC, m_streamDescription.mSampleRate, channel,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, m_streamDescription.getByteSize(BLOCK_MS) * 4), AudioTrack.MODE_STREAM);
    }

    @Override
    public synchronized void startNode() {
        // A second start while running is ignored.
        if (isRunning) {
            return;
        }
        prepare();
        // The flags are reset before the thread exists, so run never sees a stale stop request.
        stopRequested = false;
        notifyFinish = true;
        paused = false;
        isRunning = true;
        // The track starts before the first write so output begins as soon as data arrives.
        track.play();
        thread = new Thread(this, "AudioNodeSpeaker");
        thread.start();
    }

    @Override
    public void run() {
        byte[] block = new byte[m_streamDescription.getByteSize(BLOCK_MS)];
        while (!stopRequested) {
            // Polls every 10 ms while paused or unwired instead of blocking.
            if (paused || input == null) {
                sleep();
                continue;
            }
            int n = input.render(block, block.length);
            // An empty or negative read means the input is exhausted and ends playback.
            if (n <= 0) {
                break;
            }
            track.write(block, 0, n);
            playedFrames += n / sampleSize;
            // Resetting markerFrame to -1 makes the marker fire only once per setOnMarkerListen.
            if (markerFrame >= 0 && playedFrames >= markerFrame) {
                markerFrame = -1;
                fireMarker();
            }
        }
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
        isRunning = false;
        // Only a natural end calls onFinished here; stopNode reports the finish itself, and
        // stopNoCallback reports nothing.
        if (notifyFinish && !stopRequested) {
            onFinished();
        }
    }

    private void fireMarker() {
        Object l = markerListener;
        // A listener of any other type is silently ignored.
        if (l instanceof OnMarkerListen) {
            ((OnMarkerListen) l).onMarkerReached(this);
        } else if (l instanceof OnMarkerListener) {
            ((OnMarkerListener) l).onMarker(getCurrentPlaybackTime());
        } else if (l instanceof com.garretra.songstudio.OnMarkerListen) {
            ((com.garretra.songstudio.OnMarkerListen) l).onMarker();
        }
    }

    private void sleep() {
        try {
            Thread.sleep(BLOCK_MS / 2);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void stopNode() {
        // The play thread sees the flag after its current block, and join waits for that.
        stopRequested = true;
        join();
        onFinished();
    }

    /**
     * Stops and waits for the play thread; the finish listener hears of it.
     */
    public void syncStop() {
        stopNode();
    }

    public void stopNoCallback() {
        stopRequested = true;
        join();
    }

    private void join() {
        Thread t = thread;
        // Skips the join when called from the play thread itself, which would otherwise wait
        // forever on itself.
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException ignored) {
            }
        }
        isRunning = false;
    }

    public void flush() {
        if (track != null) {
            // Drops written audio that has not been played yet; playedFrames is left as it was.
            track.flush();
        }
    }

    public void pause() {
        // The flag stops pulling from the input, and the track pause halts output immediately.
        paused = true;
        if (track != null) {
            track.pause();
        }
    }

    public void play() {
        paused = false;
        if (track != null) {
            track.play();
        }
    }

    public boolean isPlaying() {
        return isRunning && !paused;
    }

    public boolean isPaused() {
        return isRunning && paused;
    }

    public boolean isStopped() {
        return !isRunning;
    }

    /**
     * Output latency in ms: the track's buffer.
     */
    public long getLatency() {
        // A fixed 4 × 20 = 80 ms that does not read the track's real buffer size.
        return BLOCK_MS * 4;
    }

    /**
     * Ms played since the last head position change.
     */
    public long getCurrentPlaybackTime() {
        // With 50000 frames played and the offset at 30000, this converts 20000 frames to ms.
        return m_streamDescription.getMillsByFrame(playedFrames - headOffsetFrames);
    }

    public long getTotalPlaybackTime() {
        return m_streamDescription.getMillsByFrame(playedFrames);
    }

    /**
     * After a seek the position counts again from here.
     */
    public void changeLastPlaybackHeadPosition() {
        // Later calls to getCurrentPlaybackTime count from the frames played up to now.
        headOffsetFrames = playedFrames;
    }
}
