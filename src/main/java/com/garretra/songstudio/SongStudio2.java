/*
 * Runs one karaoke session as a graph of audio nodes driven by the shared status field. record()
 * feeds the song decoder into mixer1 bus 0 and the mic into recordBus, plays mixer1 through the
 * speaker, and has the mic and mixer1 render callbacks hand raw voice PCM to two
 * PreviewByteBuffers backed by recordRos. preview() reopens that PCM read-only and puts stub on
 * recordBus, so stubCallback replays the voice, shifted by totalDelayPos, against a restarted
 * decoder. save() wires decoder and stub into mixer, which feeds the encoder, and the callbacks
 * slow down to the encoder's pace. flistener counts finished nodes to end a session, and delay and
 * seek requests are queued through mHandler.
 */
package com.garretra.songstudio;

import android.os.Handler;
import android.os.Message;

import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.Preferences;
import com.gallavia.ksing.utils.StorageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Fields such as status, song, mDescription, isSlice, sliceBegin, sliceEnd, mSeekDelay and
 * mSeekDelayFrames are used here but not declared in this class; every render callback below
 * branches on status.
 */
public class SongStudio2 extends BaseSongStudio {

    public static final String TAG = "SongStudio2";
    /**
     * Bus indexes shared by mixer, mixer1 and stub; each callback uses them to tell the voice path
     * from the accompaniment path.
     */
    public final static int recordBus = 1; // 录音
    public final static int songBus = 0; // 伴奏
    /**
     * After configRealTime each fifo holds latency * 10 bytes; mixCallbackRT uses fifo for songBus
     * and fifo1 for every other bus, and stubCallback uses only fifo1.
     */
    AudioWrapBuffer fifo;
    AudioWrapBuffer fifo1;
    /**
     * Raw voice PCM file: record() opens it "rw", preview() and save() reopen it "r", and it is
     * closed and nulled when flistener completes a session or destroy() runs.
     */
    RandomAccessFile recordRos = null;
    /**
     * Two alternating buffers: when hasCanPut on the active one returns false, recordBufferBus1
     * flips so the next chunk goes to the other; saveBuffer() writes both into recordRos.
     */
    PreviewByteBuffer recordBuffer1 = null;
    PreviewByteBuffer recordBuffer2 = null;

    /**
     * decoder plays the accompaniment into bus 0 of mixer1 (record, preview) or mixer (save);
     * setPitch attaches soundEffect to it.
     */
    FFAudioDecoder decoder = new FFAudioDecoder();
    /**
     * Only used by the delayed save step, which passes it to encoder.aacStartNode and then starts
     * it from the song start to sliceEnd.
     */
    private FFAudioDecoder saveDecoder = new FFAudioDecoder();

    FFAudioEncoder encoder = new FFAudioEncoder();
    AudioNodeSpeaker speaker = new AudioNodeSpeaker();
    AudioNodeMixer mixer = new AudioNodeMixer();
    AudioNodeMixer mixer1 = new AudioNodeMixer();
    AudioNodeMic mic = new AudioNodeMic(8192);
    /**
     * Takes the mic's place on recordBus during preview and save; its samples come from
     * stubCallback.
     */
    AudioNodeStub stub = new AudioNodeStub();
    boolean isHeadPhone = false;
    boolean isRealTime = false;
    /**
     * skipTime > 0 becomes skipFrame in record(); skipTime < 0 makes record() put that many
     * milliseconds of silence into fifo1.
     */
    long skipTime = 0;
    boolean isTimeAdjusted = false;
    /**
     * record() sets this to 0, and getDuration() falls back to the decoder's duration while it is
     * 0.
     */
    long totalFrame = 0;
    /**
     * Frames handed on while saving; getSavingProgress() turns it into seconds.
     */
    long savedFrame = 0;
    long skipFrame = 0;
    /**
     * Byte offset of the voice against the song, computed in setDelayByMsg from totalDelayTime +
     * initDelayTime; it is added to every recordRos position during preview, and in save() a
     * negative value becomes leading zeros and a positive one becomes skipped bytes.
     */
    long totalDelayPos;
    boolean imStop = true;
    /**
     * Set true in record() just before the speaker starts; until then micCallback passes frames
     * through without buffering them.
     */
    boolean isReady = false;
    AudioEffect effect = new AudioEffect();
    AudioEffect soundEffect = new AudioEffect();
    int latency = 0;
    /**
     * Bytes per frame of mixer's output format, so a request of frames frames is mixerFrameSize *
     * frames bytes.
     */
    int mixerFrameSize = 0;
    public String recordFifoFileURL = StorageUtil.getCacheRoot() + "/recorFifo.mp4";
    File outputFile = new File(recordFifoFileURL);
    FileOutputStream fos = null;
    /**
     * Message codes for mHandler; setDelay and seekToPositionOnHandler post them so the work runs
     * on the handler's thread.
     */
    private static final int DELAY_MSG = 10004;
    private static final int SEEK_TO_POSITION = 10005;

    /**
     * Registered on mixer's recordBus in configRealTime and supplies that mixer input for the
     * current status; the return value is the number of whole frames written into data.
     */
    AudioNode.RenderCallback mixCallbackRT = new AudioNode.RenderCallback() {

        @Override
        public int renderCallback(int bus, byte[] data, int frames) {

            int readSize;
            int readFrames;
            AudioWrapBuffer fifoBuffer;
            // songBus reads through fifo; any other bus reads through fifo1.
            if (bus == songBus) {
                fifoBuffer = fifo;
            } else {
                fifoBuffer = fifo1;
            }

            if (status == SongStudioStatus.Saving
                    || status == SongStudioStatus.Paused) {
                try {
                    // An IOException counts as zero bytes read, so the call still drains whatever
                    // fifoBuffer already holds.
                    readSize = recordRos.read(data, 0, mixerFrameSize * frames);
                } catch (IOException e) {
                    e.printStackTrace();
                    readSize = 0;
                }

                // Written to the fifo and read back because a file read can return fewer bytes
                // than asked for; the fifo lets the next call make up the shortfall.
                if (readSize > 0)
                    fifoBuffer.write(data, readSize);

                // Integer division drops a partial frame: with 4-byte frames, 1002 bytes gives 250
                // frames.
                readFrames = fifoBuffer.read(data, mixerFrameSize * frames)
                        / mixerFrameSize;

                // While a full buffer was read, the decoder status is not 6, the state is still
                // Saving, and either the encoder has under five buffers of room or the decoder
                // holds under frames * 5 bytes, the callback sleeps half a buffer's duration and
                // checks again; a 20 ms buffer gives 10 ms sleeps.
                while ((decoder.getStatus() != 6)
                        && readFrames == frames
                        && (encoder.getBufferRemainSize() < (frames * 5 * mixerFrameSize) || decoder.getBufferUsedSize() < (frames * 5))
                        && status == SongStudioStatus.Saving) {
                    long t = mixer.getOutputStreamFormat().getMillsByFrame(frames);
                    try {
                        Thread.sleep(t / 2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Logger.log(TAG, "encoder buffer mixCallbackRT: "
                            + encoder.getBufferRemainSize());
                }
                Logger.log(TAG, "recordRos readframes: " + readFrames + "; frames: "
                        + frames + "; buffers: " + encoder.getBufferRemainSize()
                        + "; min: " + (frames * 3 * mixerFrameSize));

                // Adds even a short final read, so getSavingProgress ends at the real amount
                // handed on.
                savedFrame += readFrames;
                // 如果混合音录音(bus1)读取帧数小于需要的帧数，表示读取完毕，结束decoder
                if (readFrames < frames && bus == recordBus
                        && decoder.getStatus() != 6) {
                    // Only a short read on recordBus sets decoder status 3; a short read on
                    // songBus leaves the decoder as it is.
                    decoder.setStatus(3);
                }

            } else if (status == SongStudioStatus.Recording) {
                // While recording, waits in half-buffer sleeps until the fifo holds a full buffer,
                // for as long as the decoder is not at status 6 or still has at least one buffer
                // of bytes; leaving Recording ends the wait.
                while ((decoder.getStatus() != 6
                        || decoder.getBufferUsedSize() >= (frames * mixerFrameSize))
                        && fifoBuffer.contentSize() < mixerFrameSize * frames
                        && status == SongStudioStatus.Recording) {
                    long t = mixer.getOutputStreamFormat().getMillsByFrame(frames);
                    try {
                        Thread.sleep(t / 2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                readSize = fifoBuffer.read(data, mixerFrameSize * frames);
                readFrames = readSize / mixerFrameSize;
                // A short read while still recording stops the mic, if running, and the speaker,
                // which lets flistener count them toward ending the session.
                if (readFrames < frames && status == SongStudioStatus.Recording) {
                    if (mic.isRunning) {
                        mic.syncStop();
                    }
                    speaker.syncStop();
                }
            } else {
                // Any other status reports a full buffer without touching data.
                readFrames = frames;
            }

            return readFrames;
        }
    };
    /**
     * Shared by mix1Callback and micCallback, so both write into the same active buffer and flip
     * the same flag.
     */
    protected boolean recordBufferBus1 = true;
    protected boolean songBufferBus1 = true;

    /**
     * Set on mixer1 bus 0 and recordBus in configRealTime; it only acts on recordBus data while
     * Recording and isReady, and always reports every frame as rendered, so it watches the stream
     * without changing it.
     */
    AudioNode.RenderCallback mix1Callback = new AudioNode.RenderCallback() {

        @Override
        public int renderCallback(int arg0, byte[] inputData, int frames) {
            if (status == SongStudioStatus.Recording) {
                if (isReady) {
                    if (arg0 == recordBus) {
                        //当seek完后延迟pcm
                        if (hasSeek && hasSkipFrames < mSeekDelayFrames) {
                            // After seek() the decoder restarts mSeekDelay ms early, so this many
                            // frames of input are let through unbuffered; seeking to 3000 ms gives
                            // mSeekDelay 3000 and about 3000 ms of frames skipped.
                            hasSkipTime += mDescription.getMillsByFrame(frames);
                            hasSkipFrames += frames;
                            Logger.log(
                                    TAG,
                                    "hasSkipTime: " + hasSkipTime + "; ret: "
                                            + frames + "; time: "
                                            + mDescription.getMillsByFrame(frames)
                                            + "; seekDelay: " + mSeekDelay
                                            + "; hasSkipFrames: " + hasSkipFrames
                                            + "; seekDelayFrames: " + mSeekDelayFrames);

                            return frames;
                        }
                        // The flag flips only when hasCanPut on the active buffer returns false;
                        // the next call then offers its data to the other buffer.
                        if (recordBufferBus1) {
                            if (recordBuffer1 != null
                                    && !recordBuffer1.hasCanPut(inputData, 0,
                                    mixer1.getSampleSize() * frames))
                                recordBufferBus1 = false;
                        } else {
                            if (recordBuffer2 != null
                                    && !recordBuffer2.hasCanPut(inputData, 0,
                                    mixer1.getSampleSize() * frames))
                                recordBufferBus1 = true;
                        }

                    }
                }
            }

            return frames;
        }
    };

    /**
     * Mic bus 0 callback, doing the same skip-then-buffer steps as mix1Callback's recordBus
     * branch; both add to the same hasSkipTime and hasSkipFrames counters.
     */
    AudioNode.RenderCallback micCallback = new AudioNode.RenderCallback() {

        @Override
        public int renderCallback(int arg0, byte[] data, int frames) {
            if (status == SongStudioStatus.Recording) {
                if (!isReady) {
                    return frames;
                }
                // Only skips after a seek, and only until mSeekDelayFrames frames have been
                // counted; seek() resets the counter to 0.
                if (hasSeek && hasSkipFrames < mSeekDelayFrames) {
                    hasSkipTime += mDescription.getMillsByFrame(frames);
                    hasSkipFrames += frames;

                    Logger.log(TAG, "hasSkipTime: " + hasSkipTime + "; ret: " + frames
                            + "; time: " + mDescription.getMillsByFrame(frames)
                            + "; seekDelay: " + mSeekDelay + "; hasSkipFrames: "
                            + hasSkipFrames + "; seekDelayFrames: "
                            + mSeekDelayFrames);

                    return frames;
                }

                // While neither buffer refuses data the active one never changes, so writes stay
                // in order in one buffer until it is full.
                if (recordBufferBus1) {
                    if (recordBuffer1 != null
                            && !recordBuffer1.hasCanPut(data, 0,
                            mixer1.getSampleSize() * frames))
                        recordBufferBus1 = false;
                } else {
                    if (recordBuffer2 != null
                            && !recordBuffer2.hasCanPut(data, 0,
                            mixer1.getSampleSize() * frames))
                        recordBufferBus1 = true;
                }

            }

            return frames;
        }
    };


    /**
     * stub's recordBus callback, set by preview() and save(); it supplies the voice from recordRos
     * and handles pending preview seeks on the render thread.
     */
    AudioNode.RenderCallback stubCallback = new AudioNode.RenderCallback() {

        @Override
        public int renderCallback(int arg0, byte[] data, int frames) {
            int readSize;
            int readFrames;

            // Saving reads through fifo1 so any zeros save() queued for a negative totalDelayPos
            // come out before the file data.
            if (status == SongStudioStatus.Saving) {
                try {
                    readSize = recordRos.read(data, 0, mixerFrameSize * frames);

                } catch (IOException e) {
                    e.printStackTrace();
                    readSize = 0;
                }

                // Negative reads at end of file are not written; the fifo then supplies fewer than
                // frames and the short return ends the voice input.
                if (readSize > 0)
                    fifo1.write(data, readSize);

                readFrames = fifo1.read(data, mixerFrameSize * frames)
                        / mixerFrameSize;

                // Because && binds tighter than ||, the wait goes on while the encoder has under
                // five buffers of room, or while the decoder holds under five buffers and its
                // mStatus is 2, and only while a full buffer was read and the state is Saving.
                while (readFrames == frames
                        && (encoder.getBufferRemainSize() < (frames * 5 * mixerFrameSize) || (decoder.getBufferUsedSize() < frames
                        * 5 * mixerFrameSize) && decoder.mStatus == 2)
                        && status == SongStudioStatus.Saving) {
                    long t = mixer.getOutputStreamFormat().getMillsByFrame(frames);
                    try {
                        Thread.sleep(t / 2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    Logger.log(TAG, "decoder.stats: " + decoder.mStatus);
                    Logger.log(TAG,
                            "encoder buffer: " + encoder.getBufferRemainSize()
                                    + "; decoder.getBufferUsedSize: "
                                    + decoder.getBufferUsedSize());
                }

                // Counted here as well as in mixCallbackRT when both run, since both add to the
                // same field.
                savedFrame += readFrames;

            } else if (status == SongStudioStatus.Previewing) {

                // Preset to a full buffer so a call that only performs a seek reports a full
                // buffer and leaves data untouched.
                readSize = frames * mixer1.getSampleSize();
                // seekPos is set by seekToPosition and reset to 0 below, so each request is done
                // once, by the render thread, while isSeeking blocks new requests.
                if (seekPos > 0) {
                    isSeeking = true;
                    previewPause();
                    // Rounds down to a multiple of 4 bytes: 10003 becomes 10000.
                    seekPos = seekPos / 4 * 4;
                    try {
                        long frame = mDescription.getFramesByByte(seekPos);
                        // Rounds down to a multiple of 1024 frames: 5000 becomes 4096, and t is
                        // the time of that frame.
                        frame = frame - frame % 1024;
                        long t = mDescription.getMillsByFrame(frame);
                        // The file is positioned twice: first at the rounded time plus
                        // totalDelayPos, then again once the restarted decoder reports its real
                        // begin time, so the voice lines up with where the song actually resumes.
                        if ((seekPos + totalDelayPos) > 0) {
                            recordRos.getChannel().position(
                                    ((mDescription.getByteSize(t) + totalDelayPos) / 4 * 4));

                            speaker.flush();
                            decoder.stopDecoder();
                            decoder.setDataSource(song.fileURL, mDescription);

                            // Decoder times are in seconds, so t in ms is divided by 1000 and, for
                            // a slice, offset by sliceBegin.
                            if (isSlice) {
                                decoder.setStartEndTime((float) (t / 1000.0)
                                        + sliceBegin, sliceEnd);

                            } else {
                                decoder.setStartEndTime((float) (t / 1000.0), -1);

                            }

                            if (soundEffect != null)
                                soundEffect.reset();

                            decoder.startDecoder();

                            // getBeginTime is treated as milliseconds from here on, like the other
                            // time values in this method.
                            long timeDecoder = decoder.getBeginTime();
                            Logger.log(TAG, "timeDecoder: " + timeDecoder
                                    + "; size: " + (176400 * timeDecoder / 1000)
                                    + "; len: " + recordRos.length());

                            // Converts an absolute begin time back to slice-relative ms: with
                            // sliceBegin 10 and 25000 reported, timeDecoder becomes 15000.
                            if (isSlice) {
                                if (timeDecoder > (sliceBegin * 1000)) {
                                    timeDecoder -= sliceBegin * 1000;
                                }

                                Logger.log(TAG, " slice timeDecoder: " + timeDecoder);
                            }

                            // stub is cleaned before the second repositioning so no samples from
                            // the old position are played.
                            stub.clean();
                            recordRos.getChannel().position(
                                    ((mDescription.getByteSize(timeDecoder)
                                            + totalDelayPos) / 4 * 4));

                            // hasSeek and mSeekTime make getCurrentPlaybackTime add the seek
                            // target to the speaker's time.
                            hasSeek = true;
                            mSeekTime = timeDecoder;

                            Logger.log(TAG, "recordRos.position: "
                                    + recordRos.getFilePointer() + "; time: "
                                    + mDescription.getMillsByByte(
                                    recordRos.getFilePointer())
                                    + "; currentTime: "
                                    + decoder.getBeginTime());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Cleared before previewPlay so the next render call reads data instead of
                    // seeking again; the 200 ms sleep gives the decoder time before playback.
                    seekPos = 0;
                    try {
                        Thread.sleep(200);
                    } catch (Exception ex) {

                    }

                    previewPlay();

                    isSeeking = false;
                } else {
                    try {

                        // On IOException readSize keeps its full-buffer preset.
                        readSize = recordRos.read(data, 0, mixer1.getSampleSize() * frames);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // A negative read (end of file) reports 0 frames; otherwise whole frames of
                // mixer1's sample size.
                if (readSize < 0)
                    readFrames = 0;
                else
                    readFrames = readSize / mixer1.getSampleSize();

            } else {
                readFrames = frames;
            }

            return readFrames;
        }
    };

    /**
     * Finish listener shared by decoder, mixer, speaker, encoder and mic; each mic, encoder,
     * decoder or speaker finish adds one, and reaching the quit count closes the session.
     */
    AudioNode.FinishListener flistener = new AudioNode.FinishListener() {

        @Override
        public void onFinished(AudioNode node) {
            int quitcount = 3;

            Logger.log(TAG, "onFinished status = " + status + " :"
                    + node.getClass() + "; savingQuitCount: " + savingQuitCount);
            Logger.log(TAG, "before finishFlag = " + finishFlag + "; quitCount: "
                    + quitcount);

            // Previewing never counts finishes, so ending a preview does not close recordRos.
            if (status == SongStudioStatus.Previewing) {
                Logger.log(TAG, "status previewing: return");
                return;
            }

            // Saving compares against savingQuitCount, which save() sets to 1; otherwise three
            // finishes are needed, e.g. speaker, decoder and mic after stop().
            if (status == SongStudioStatus.Saving) {
                quitcount = savingQuitCount;
            }

            AudioNode.AudioNodeType type = node.getType();
            switch (type) {
                case AudioNodeType_Mic:
                case AudioNodeType_Encoder:
                case AudioNodeType_Decoder:
                case AudioNodeType_Speaker:
                    finishFlag++;
                    break;
                case AudioNodeType_Mixer:
                    break;

                default:
                    break;
            }

            Logger.log(TAG, "finishFlag = " + finishFlag
                    + "; quitCount: " + quitcount + "; type: " + type);
            // Checked with == only, so a count that passes quitcount without matching it never
            // fires.
            if (finishFlag == quitcount) {
                // Cleared before calling out so the next session starts counting from zero.
                finishFlag = 0;

                if (onFinishListener != null) {
                    Logger.log(TAG, "Saving onFinishListener status = "
                            + status);
                    onFinishListener.onFinished(SongStudio2.this);
                }

                // The record file is closed after the listener is told, so the listener still sees
                // it open; recordRos is nulled even if close throws.
                try {
                    if (recordRos != null)
                        recordRos.close();

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    recordRos = null;
                }

                status = SongStudioStatus.Stopped;
                Logger.log(TAG, "status: " + status + "; onFinished");

                // retry() sets callRetry before stopping, so recording starts again only after
                // this finish step closes the old file.
                if (callRetry) {
                    record();
                }
            }
        }
    };

    /**
     * Reset to 0 by save() and by a completed finish; only flistener increments it.
     */
    int finishFlag = 0;
    /**
     * Public finish count for the Saving state; save() sets it to 1.
     */
    public int savingQuitCount = 3;
    /**
     * Milliseconds of recorded voice to skip from the file start: mStartDelay for slices, else 0,
     * set by record() and preview().
     */
    private long delayBeginMic = 0;
    /**
     * Set by retry() from Recording or Paused, and cleared at the start of record().
     */
    boolean callRetry = false;

    /**
     * A null streamDescription falls back to sd_44K; configRealTime runs once here, so node wiring
     * and fifo sizes follow the chosen format.
     */
    public SongStudio2(Song inmusic, boolean realTime,
                       StreamDescription streamDescription) {
        super();
        song = inmusic;
        isRealTime = realTime;
        if (streamDescription != null)
            mDescription = streamDescription;
        else
            mDescription = sd_44K;

        try {
            // mixedSong supplies the encoder's output path; if cloning fails an empty Song is
            // used.
            mixedSong = (Song) song.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            mixedSong = new Song();
        }
        configRealTime();
    }

    @Override
    public void setSkipTime(long time) {
        skipTime = time;
    }

    @Override
    public boolean ChangeSong(Song inSong) {
        return false;
    }

    @Override
    public double getCurrentPitch() {
        return mic.getCurrentPitch();
    }

    /**
     * Reacts only to "headphone" while Recording; the mic's playback mode follows the flag, and
     * mixer1's recordBus is enabled only when isRealTime and isHeadPhone are both true, otherwise
     * disabled.
     */
    @Override
    public void onValueChanged(final String key, final Object value) {
        if (status == SongStudioStatus.Recording) {
            if (key.equals("headphone")) {
                isHeadPhone = (Boolean) value;
                if (isHeadPhone) {
                    mic.changeVoicePlayBack(1);
                } else {
                    mic.changeVoicePlayBack(0);
                }

                if (isRealTime == false) {
                    mixer1.disableBus(recordBus, true);
                } else if (isHeadPhone == false) {
                    mixer1.disableBus(recordBus, true);
                } else {
                    mixer1.disableBus(recordBus, false);
                }
            }
        }
    }

    /**
     * One-time wiring: every node reports to flistener, speaker pulls from mixer1 and encoder from
     * mixer, and all nodes share mDescription, so mixerFrameSize matches the bytes the callbacks
     * move.
     */
    void configRealTime() {
        decoder.setFinishListener(flistener);
        mixer.setFinishListener(flistener);
        speaker.setFinishListener(flistener);
        encoder.setFinishListener(flistener);
        mic.setFinishListener(flistener);

        effect.attachEffect("sox");
        soundEffect.attachEffect("pitch");
        soundEffect.reset();
        setPitch(0);

        // Callbacks attached here are later replaced or cleared by preview(), save() and
        // destroy().
        mic.setRenderCallback(0, micCallback);
        mic.setRecordException(mRecordException);
        mixer1.setOutputStreamFormat(mDescription);
        mixer1.setInputBusNumber(2);
        mixer1.setRenderCallback(0, mix1Callback);
        mixer1.setRenderCallback(recordBus, mix1Callback);

        mixer.setOutputStreamFormat(mDescription);
        mixer.setInputBusNumber(2);
        mixer.setRenderCallback(recordBus, mixCallbackRT);
        mixerFrameSize = mixer.getOutputStreamFormat().getSampleSize();
        mic.setOutputStreamFormat(mDescription);
        speaker.setOutputStreamFormat(mDescription);

        // speaker plays mixer1 (monitor mix) while encoder takes mixer (saved mix); the two mixers
        // only meet through shared inputs.
        speaker.setInputNode(0, mixer1);
        encoder.setInputNode(0, mixer);

        latency = mDescription.getByteSize(speaker.getLatency()
                + mic.getLatency());
        latency = mDescription.getByteSize(1000);

        //录音BUFFER
        fifo = new AudioWrapBuffer(latency * 10);
        // latency holds the byte size of 1000 ms at this point, so each fifo holds ten seconds of
        // audio.
        fifo1 = new AudioWrapBuffer(latency * 10);

    }

    public SongStudio2(Song inmusic) {
        this(inmusic, true, sd_44K);
    }

    public SongStudio2(Song inmusic, boolean realTime) {
        this(inmusic, realTime, sd_44K);
    }

    /**
     * Starts a new recording: old PCM files are deleted, recordRos is recreated, status becomes
     * Recording and the decoder and mic are connected to mixer1 before the speaker starts.
     */
    @Override
    public void record() {
        callRetry = false;

        // If opening fails the exception is printed and the method goes on with the previous
        // recordRos and buffers.
        try {
            File file = new File(BaseSongStudio.songPcmFilePath);

            if (file.exists()) {
                file.delete();
            }

            File file1 = new File(RecordFilePath);

            if (file1.exists()) {
                file1.delete();
            }

            recordRos = new RandomAccessFile(RecordFilePath, "rw");

            // Both buffers write through the same recordRos, so their flushes go to one file in
            // the order they happen.
            recordBuffer1 = new PreviewByteBuffer(512000, recordRos);
            recordBuffer2 = new PreviewByteBuffer(512000, recordRos);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        status = SongStudioStatus.Recording;
        Logger.log(TAG, "status: " + status + "; record");


        // Without real-time mode the voice is never mixed into the speaker output.
        if (isRealTime == false) {
            mixer1.disableBus(recordBus, true);
        }

        fifo.clear();
        fifo1.clear();
        speaker.setFinishListener(flistener);
        totalFrame = 0;

        // The decoder is attached before its source and range are set and before startNode.
        mixer1.setInputNode(0, decoder);

        // reset() is called after setDataSource so the new source is in place.
        decoder.setDataSource(song.fileURL, mDescription);
        decoder.reset();

        if (soundEffect != null)
            soundEffect.reset();

        setPitch(mPitch);

        // A slice plays only sliceBegin..sliceEnd and records mStartDelay ms of leading voice that
        // preview and save later skip.
        if (isSlice) {
            decoder.setStartEndTime(sliceBegin, sliceEnd);
            delayBeginMic = mStartDelay;
        } else {
            decoder.setStartEndTime(-1, -1);
            delayBeginMic = 0;
        }

        decoder.startNode();

        encoder.setFile(mixedSong.recordFileURL, mDescription);
        mic.setRecordException(mRecordException);
        mic.reset();
        enableEffect(bEffectEnable);
        stub.attachEffect(null);

        if (status != SongStudioStatus.Previewing
                && status != SongStudioStatus.Stopped) {
            mixer1.setInputNode(recordBus, mic);

            // skipFrame is taken from skipTime's sample count; a negative skipTime becomes leading
            // silence instead.
            if (skipTime > 0) {
                skipFrame = mDescription.getSamples(skipTime);
            } else if (skipTime < 0) // 补静音
            {
                // With skipTime -200, fifo1 starts with the byte size of 200 ms of zeros.
                byte[] data = new byte[mDescription.getByteSize(-skipTime)];
                fifo1.write(data, data.length);
            }

            Logger.log(TAG, "skipTime: " + skipTime);
            // isReady goes true before the speaker starts so the first mic callbacks already
            // buffer voice.
            isReady = true;
            speaker.prepare();
            mic.prepare();
            speaker.startNode();

            mixer.setFinishListener(flistener);
            encoder.setFinishListener(flistener);
            speaker.setOnMarkerListen(new OnMarkerListener() {

                @Override
                public void onMarker(long frame) {

                }

            });
            // Re-registers flistener on every node, since preview() and save() clear it.
            initAllListen();
        }

    }

    /**
     * Each buffer is flipped, written to recordRos's channel at its current position, then
     * cleared; seek() calls this before truncating the file.
     */
    @Override
    public void saveBuffer() {
        try {
            if (recordBuffer1 != null) {
                recordBuffer1.getByteBuffer().flip();
                recordRos.getChannel().write(recordBuffer1.getByteBuffer());
                recordBuffer1.getByteBuffer().clear();
            }

            if (recordBuffer2 != null) {
                recordBuffer2.getByteBuffer().flip();
                recordRos.getChannel().write(recordBuffer2.getByteBuffer());
                recordBuffer2.getByteBuffer().clear();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports false while either buffer is null, i.e. before the first record().
     */
    @Override
    public boolean isWritingByteBuffer() {
        if (recordBuffer1 != null && recordBuffer2 != null) {
            return (recordBuffer1.isWriting || recordBuffer2.isWriting);
        }

        return false;
    }

    /**
     * Replays the recording: stops nodes, reopens recordRos read-only past delayBeginMic ms, swaps
     * stub in for the mic on recordBus, restarts the decoder and speaker, then reapplies any
     * delay.
     */
    public void /*预览*/preview() {
        stop(true);
        fifo.clear();
        fifo1.clear();

        if (isSlice) {
            delayBeginMic = mStartDelay;
        } else {
            delayBeginMic = 0;
        }

        // delayBeginMic is in ms; the file is positioned at its byte size so the skipped lead-in
        // is not replayed.
        long  delaySize = mDescription.getByteSize(delayBeginMic);
        try {
            if (recordRos != null)
                recordRos.close();
            // Read-only mode means preview never changes the recording.
            recordRos = new RandomAccessFile(RecordFilePath, "r");
            recordRos.getChannel().position(delaySize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Clearing the seek state makes getCurrentPlaybackTime report plain speaker time again.
        hasSeek = false;
        mSeekTime = 0.0;
        status = SongStudioStatus.Previewing;

        Logger.log(TAG, "status: " + status + "; preview");
        Logger.log(TAG, "preview delayBeginMic: " + delaySize);
        if (effect != null)
            effect.reset();
        enableEffect(bEffectEnable);
        mic.attachEffect(null);
        // The stub takes recordBus's place, and mixer1's own callbacks are removed so the
        // recording flags are not touched during preview.
        mixer1.setInputNode(recordBus, stub);
        stub.setRenderCallback(recordBus, stubCallback);
        mixer1.disableBus(recordBus, false);
        // mixer1 then runs without its render callbacks while previewing.
        mixer1.setRenderCallback(0, null);
        mixer1.setRenderCallback(recordBus, null);

        mixer1.setInputNode(0, decoder);
        speaker.flush();
        speaker.setOutputStreamFormat(mDescription);
        speaker.setInputNode(0, mixer1);

        decoder.setDataSource(song.fileURL, mDescription);

        if (isSlice) {
            // For a slice the song starts delayBeginMic later, matching the voice bytes skipped
            // above.
            decoder.setStartEndTime(sliceBegin
                    + (float) (delayBeginMic / 1000.0), sliceEnd);
        } else {
            decoder.setStartEndTime((float) -1.0, -1);
        }

        decoder.reset();

        if (soundEffect != null)
            soundEffect.reset();

        setPitch(mPitch);
        decoder.startNode();
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Listeners are cleared so stopping or finishing preview nodes does not count toward
        // ending a session.
        cleanListen();

        speaker.prepare();
        speaker.startNode();

        Logger.log(TAG, "totaldealyTime: " + totalDelayTime);

        // setDelay posts a message, so the delay is applied later on the handler's thread, not
        // inside preview().
        if (totalDelayTime != 0 || initDelayTime != 0) {
            setDelay(totalDelayTime, true);
        }
    }

    public boolean isPlaying() {
        return speaker.isPlaying();
    }

    /**
     * Ignored while Saving; a stopped speaker means playback is over, so preview() is started
     * again rather than paused.
     */
    public void previewPause() {
        if (status == SongStudioStatus.Saving) {
            return;
        }

        // Same check as previewPlay, so either call can restart a finished preview.
        if (speaker.isStopped()) {
            preview();
        } else {
            speaker.pause();
        }
    }

    public void previewPlay() {
        if (status == SongStudioStatus.Saving) {
            return;
        }

        if (speaker.isStopped()) {
            preview();
        } else {
            speaker.play();
        }
    }

    /**
     * imstop decides whether status becomes Stopped; for Recording and Paused it never does here,
     * since flistener sets Stopped once the stopped nodes report.
     */
    public void stop(boolean imstop) {
        boolean bStop = true;
        Logger.log(TAG, "status " + status + " imstop " + imstop);
        // Previewing and any other status keep bStop true, so stop(true) marks them Stopped at
        // once.
        switch (status) {
            case Previewing:
                bStop = true;
                speaker.stopNode();
                decoder.stopNode();
                break;
            // The speaker is stopped before the decoder and mic, so playback ends before its
            // sources.
            case Recording:
            case Paused:
                bStop = false;
                Logger.log(TAG, "stop 001");
                speaker.stopNode();
                Logger.log(TAG, "stop 002");
                decoder.stopNode();
                Logger.log(TAG, "stop 003");
                mic.stopNode();
                Logger.log(TAG, "stop 004");

                break;

            default:
                break;
        }

        // Only in this branch does stop change status; stop() passes false, so it never changes
        // status here.
        if (imstop && bStop) {
            status = SongStudioStatus.Stopped;
            Logger.log(TAG, "status: " + status + "; stop:" + imstop);
        }
    }

    @Override
    public void stop() {
        stop(false);
    }

    /**
     * From Initted it records at once; from Recording or Paused it stops and lets flistener call
     * record() after cleanup; other states are ignored.
     */
    @Override
    public void retry() {
        if (status == SongStudioStatus.Initted) {
            record();
        } else if (status == SongStudioStatus.Paused || status == SongStudioStatus.Recording) {
            callRetry = true;
            stop(true);
        }
    }

    /**
     * Same registrations as configRealTime, applied again after preview() or save() cleared them.
     */
    private void initAllListen() {
        decoder.setFinishListener(flistener);
        mixer.setFinishListener(flistener);
        speaker.setFinishListener(flistener);
        encoder.setFinishListener(flistener);
        mic.setFinishListener(flistener);
    }

    /**
     * Setting null listeners keeps node finishes from reaching flistener.
     */
    private void cleanListen() {
        decoder.setFinishListener(null);
        mixer.setFinishListener(null);
        speaker.setFinishListener(null);
        encoder.setFinishListener(null);
        mic.setFinishListener(null);
    }

    /**
     * Renders the final mix: mixer takes decoder on songBus and stub on recordBus, stubCallback
     * paces the file against the encoder, and the encoder and saveDecoder start 500 ms later.
     */
    public void /*保存*/save() {
        // stop all

        finishFlag = 0;
        // Listeners are cleared before stop(true) so stopping the recording nodes adds nothing to
        // finishFlag.
        cleanListen();

        stop(true);
        fifo.clear();
        fifo1.clear();
        savedFrame = 0;
        finishFlag = 0;
        // Status becomes Saving before nodes start, so every callback takes its saving branch.
        status = SongStudioStatus.Saving;
        // A single counted finish ends a save.
        savingQuitCount = 1;
        mixer.setName("mixer");
        mixer1.setName("mixer1");

        long delaySize = mDescription.getByteSize((long) delayBeginMic);
        try {
            if (recordRos != null) {
                recordRos.close();
            }

            // Reopened from the start and positioned past delayBeginMic ms of lead-in, like
            // preview().
            recordRos = new RandomAccessFile(RecordFilePath, "r");
            recordRos.getChannel().position(delaySize);

            // A negative offset delays the voice: with totalDelayPos -8820, 8820 zero bytes wait
            // in fifo1 before the file data.
            if (totalDelayPos < 0) {
                fifo1.clear();

                byte[] zeroBuffer = new byte[(int) (-totalDelayPos)];
                fifo1.write(zeroBuffer, zeroBuffer.length);
            } else if (totalDelayPos > 0) {
                fifo1.clear();

                int toSkipNum;
                // A positive offset advances the voice by skipping that many bytes after the
                // lead-in.
                toSkipNum = (int) totalDelayPos;
                recordRos.skipBytes(toSkipNum);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (effect != null) {
            effect.reset();
        }

        enableEffect(bEffectEnable);
        mic.attachEffect(null);
        // The stub callback is set and the stub cleaned before mixer's own callbacks are removed
        // and its buses enabled.
        mixer.setInputNode(recordBus, stub);

        stub.setRenderCallback(recordBus, stubCallback);
        stub.clean();
        mixer.disableBus(recordBus, false);
        mixer.setRenderCallback(0, null);
        mixer.setRenderCallback(recordBus, null);

        // songBus is enabled explicitly because only recordBus had been touched before.
        mixer.setInputNode(0, decoder);
        mixer.disableBus(songBus, false);
        decoder.reset();
        decoder.setDataSource(song.fileURL, mDescription);

        // Same slice range as preview(), so the saved mix matches what was previewed.
        if (isSlice) {
            decoder.setStartEndTime(sliceBegin
                    + (float) (delayBeginMic / 1000.0), sliceEnd);
        } else {
            decoder.setStartEndTime((float) -1.0, -1);
        }

        if (soundEffect != null) {
            soundEffect.reset();
        }

        setPitch(mPitch);

        decoder.startNode();

        // Encoder setup waits 500 ms, after the decoder has started.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Encoder attributes are set from mDescription before aacStartNode.
                encoder.setEncoderAttr(mDescription);
                encoder.aacStartNode(BaseSongStudio.outputVideoFilePath,
                        saveDecoder, mDescription);
                saveDecoder.setDataSource(song.fileURL, mDescription);
                saveDecoder.setStartEndTime((float) -1, sliceEnd);
                saveDecoder.reset();
                saveDecoder.startNode();
            }
        }, 500);
    }

    /**
     * @param delayTime 是混音延迟
     */
    public void setDelayByMsg(int delayTime) {
        // Applies only while recordRos is open; totalDelayPos is the byte size of initDelayTime
        // plus the new delay.
        if (recordRos != null) {
            totalDelayTime = delayTime;
            allDelayTime = totalDelayTime + initDelayTime;
            totalDelayPos = mDescription.getByteSize((long) allDelayTime);
            Logger.log(TAG, "seek totalDelayPos :" + totalDelayPos);
            Logger.log(TAG, "seekDelayTime :" + delayTime);
            Logger.log(TAG, "totalDelayTime :" + totalDelayTime);
            Logger.log(TAG, "initDelayTime: " + initDelayTime);
            Logger.log(TAG, "allDelayTime: " + allDelayTime);
            Logger.log(TAG, "status: " + status);
            previewPause();

            try {
                long currentPos = recordRos.getFilePointer();
                Logger.log(TAG, "setDelayByMsg totalDelayPos :" + totalDelayPos
                        + "; currentPos: " + currentPos);

                // Rewinds about 500 ms from the current position, rounds down to a 1024-frame
                // boundary, restarts the decoder there and repositions the voice at the decoder's
                // begin time plus the new offset.
                if ((totalDelayPos + currentPos) > 0) {
                    //seek 到相同时间点
                    long size = mDescription.getByteSize(500);
                    // Within the first 500 ms the rewind is skipped and the current position is
                    // used.
                    long seekpos = currentPos;
                    if ((currentPos - size) > 0) {
                        seekpos = currentPos - size;
                    }
                    // The byte position is cast to int before the frame conversion.
                    long frame = mDescription.getFramesByByte((int) seekpos);

                    frame = frame - frame % 1024;
                    long time = mDescription.getMillsByFrame(frame);
                    // Adding totalDelayPos shifts the voice relative to the song; /4*4 keeps the
                    // position on a 4-byte boundary.
                    recordRos.getChannel().position(((mDescription.getByteSize(time) + totalDelayPos) / 4 * 4));

                    speaker.flush();

                    speaker.changeLastPlaybackHeadPosition();
                    decoder.stopDecoder();
                    decoder.setDataSource(song.fileURL, mDescription);
                    decoder.setStartEndTime((float) (time / 1000.0), -1);
                    if (soundEffect != null)
                        soundEffect.reset();

                    decoder.startDecoder();
                    // The second positioning uses the decoder's reported begin time, which can
                    // differ from the requested time.
                    long timeDecoder = decoder.getBeginTime();
                    hasSeek = true;
                    mSeekTime = timeDecoder;
                    // Same rule as stubCallback: voice time equals song time plus the offset.
                    recordRos.getChannel().position(((mDescription.getByteSize(timeDecoder) + totalDelayPos) / 4 * 4));

                    //等待200毫秒
                    Thread.sleep(200);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Playback resumes even if repositioning threw.
            previewPlay();
        }
    }

    /**
     * 设置混音延迟
     */
    @Override
    public void setDelay(long delayTime, boolean smallopt) {
        // smallopt is not used; delayTime is cast to int for arg1, and nothing happens when
        // mHandler is null.
        if (mHandler != null)
            mHandler.obtainMessage(DELAY_MSG, (int) delayTime, 0).sendToTarget();
    }

    /**
     * Queues seekToPosition so only the handler thread sets seekPos.
     */
    public void seekToPositionOnHandler(int pos) {
        if (mHandler != null)
            mHandler.obtainMessage(SEEK_TO_POSITION, pos, 0).sendToTarget();
    }

    /**
     * seekPos is the pending preview seek in bytes, read and cleared by stubCallback; isSeeking is
     * true while stubCallback performs it.
     */
    int seekPos = 0;
    boolean isSeeking = false;

    /**
     * Only valid while Previewing; other states clear any pending seek.
     */
    public void seekToPosition(int pos) {
        if (status != SongStudioStatus.Previewing) {
            seekPos = 0;
            return;
        }

        // A request arriving mid-seek is dropped, not queued.
        if (!isSeeking) {
            int sPos;
            sPos = pos;

            // 0 becomes 4 because stubCallback only seeks when seekPos > 0.
            if (sPos == 0) sPos = 4;
            try {
                // The target plus delay must lie in [0, file length); otherwise seekPos keeps its
                // old value.
                if (recordRos != null
                        && (sPos + totalDelayPos) < recordRos.length()
                        && (sPos + totalDelayPos) >= 0) {
                    seekPos = sPos;
                    // For slices the lead-in bytes are added, and the plain position is used again
                    // if that would pass the end of the file.
                    if (isSlice)
                        seekPos += mDescription.getByteSize((long) delayBeginMic);
                    if ((seekPos + totalDelayPos) > recordRos.length()) {
                        seekPos = sPos;
                    }
                }

            } catch (IOException e) {

                e.printStackTrace();
            }

            Logger.log(TAG, "PositionseekToPosition" + sPos + "; seekPos: " + seekPos);
        }

    }

    /**
     * The voice effect goes on the stub while Saving or Previewing and on the mic in other states;
     * bEffectEnable remembers the choice for later reapplies.
     */
    public void enableEffect(boolean enable) {

        AudioNode bus;
        switch (status) {
            case Saving:
            case Previewing:
                bus = stub;
                break;
            default:
                bus = mic;
                break;
        }
        bEffectEnable = enable;
        if (enable) {
            bus.attachEffect(effect);
        } else {
            bus.attachEffect(null);
        }

        // mic.enableEffect is called in every state, including preview and save where the effect
        // sits on the stub.
        mic.enableEffect(enable);

    }

    /**
     * Sets a bus volume on both mixers and the mic; mic.setInputVolume always receives value.
     */
    @Override
    public void setVolume(int channel, float value) {

        switch (channel) {
            // While recording with the multi-process preference "vivo_karaoke" true, both mixers
            // keep recordBus at 1.0.
            case recordBus:
                // 录音中且 vivo_karaoke 开启时，混音器该路音量固定为 1.0
                if (status == SongStudioStatus.Recording
                        && Preferences.getBooleanMultiProcess(PlayerFacade.getApplication(), "vivo_karaoke", false)) {
                    mixer.setInputVolume(channel, 1.0f);
                    mixer1.setInputVolume(channel, 1.0f);
                    mic.setInputVolume(channel, value);
                } else {
                    mixer.setInputVolume(channel, value);
                    mixer1.setInputVolume(channel, value);
                    mic.setInputVolume(channel, value);
                }
                break;
            default:
                // Other channels receive the same value on all three nodes.
                mixer.setInputVolume(channel, value);
                mixer1.setInputVolume(channel, value);
                mic.setInputVolume(channel, value);
                break;
        }
    }

    @Override
    public void setEffectByName(int index) {
        enableEffect(true);
        effect.setEffectParam(index);
        mic.setEffectParam(index);

        Logger.log("devusersetEffectParam", "setEffectParam: " + index);
    }

    @Override
    public void setEffectEnable(boolean value) {
        enableEffect(value);
    }

    /**
     * Read by record(), preview() and save() when they reapply the effect.
     */
    private boolean bEffectEnable = false;

    static {
        // Runs once when the class is initialised, before any instance uses the nodes.
        System.loadLibrary("ffmpeg_jni");
    }

    /**
     * Pitch 0 detaches soundEffect from the decoder; any other value attaches it; the value is
     * stored in mPitch and reported to pitchListener when set.
     */
    @Override
    public void setPitch(int pitch) {
        mPitch = pitch;
        if (mPitch == 0) {
            enablePitch(false);
        } else {
            enablePitch(true);
        }

        // The pitch value is applied to soundEffect even when the effect is detached.
        if (soundEffect != null) {
            soundEffect.setPitch(pitch);
        }

        if (pitchListener != null)
            pitchListener.OnChange(pitch);
    }

    /**
     * Reapplied by record(), preview() and save() after their decoder resets.
     */
    private int mPitch = 0;

    /**
     * Only the decoder gets the pitch effect, so only the accompaniment is shifted.
     */
    private void enablePitch(boolean enable) {
        AudioNode bus = decoder;
        if (enable) {
            bus.attachEffect(soundEffect);
        } else {
            bus.attachEffect(null);
        }
    }

    /**
     * In ms: decoder.getDuration() times 1000 while totalFrame is 0, otherwise totalFrame's time
     * minus the delayBeginMic lead-in.
     */
    @Override
    public long getDuration() {
        if (totalFrame == 0) {
            return (long) (decoder.getDuration() * 1000.0);
        } else {
            // The lead-in is converted ms to bytes to frames before it is subtracted.
            if (delayBeginMic > 0) {
                long frames = totalFrame;
                frames -= mDescription.getFramesByByte(mDescription.getByteSize(delayBeginMic));
                return mDescription.getMillsByFrame(frames);
            } else {
                return mDescription.getMillsByFrame(totalFrame);
            }
        }
    }

    /**
     * After a seek the seek target is added and, for slices, sliceBegin*1000 subtracted: speaker
     * 2000, mSeekTime 30000, sliceBegin 10 give 22000.
     */
    @Override
    public long getCurrentPlaybackTime() {
        long position;
        if (hasSeek) {
            long n = 0;
            if (isSlice) {
                Logger.log(TAG, "sliceBegin: " + sliceBegin + "; sliceEnd: "
                        + sliceEnd + "; delayBeginMic: " + delayBeginMic
                        + "; seektime: " + mSeekTime + "; seekDelay: "
                        + mSeekDelay);
                n = (long) (sliceBegin * 1000);
            }
            position = speaker.getCurrentPlaybackTime() + (long) mSeekTime - n;
        } else {
            position = speaker.getCurrentPlaybackTime();
        }
        return position;
    }

    /**
     * Length of recorded voice after the delayBeginMic lead-in; 0 when recordRos is closed or on
     * IOException.
     */
    public long getRecordRosLength() {
        try {
            if (recordRos != null) {
                // May be negative if the file is shorter than the lead-in.
                return recordRos.length() - mDescription.getByteSize((long) delayBeginMic);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getRecordRosPointer() {
        try {
            if (recordRos != null) {
                return recordRos.getFilePointer() - mDescription.getByteSize((long) delayBeginMic);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Thin conversions through mDescription so callers can map seekbar bytes and milliseconds.
     */
    public long getMillsByByte(long size) {
        return mDescription.getMillsByByte(size);
    }

    public long getBytePosByMills(int mills) {
        return mDescription.getBytePosByMills(mills);
    }

    /**
     * Seconds of audio handed on since save() reset savedFrame.
     */
    public double getSavingProgress() {
        return mDescription.getMillsByFrame(savedFrame) / 1000.0;
    }

    /**
     * Re-record from time ms while Paused: buffered voice is flushed, recordRos is cut at time,
     * the decoder restarts up to 5 s earlier, and the callbacks then skip that lead-in.
     */
    public void seek(double time) {
        if (status == SongStudioStatus.Paused) {

            long cur = getCurrentPlaybackTime();
            Logger.log(TAG, "seekto time: " + time / 1000.0 + "; time: " + time
                    + "; speakertime: " + cur);

            // Flushing before repositioning keeps old audio from playing once resumed.
            speaker.flush();
            speaker.changeLastPlaybackHeadPosition();

            // time is in ms, so seekSize is the byte position of the new end.
            long seekSize = mDescription.getByteSize((long) time);
            try {
                // Flushing first means the truncation below also cuts voice that was still
                // buffered.
                saveBuffer();
                long filePosition = recordRos.getFilePointer();
                long recordRosSize = recordRos.length();

                Logger.log(
                        TAG,
                        "seekto size: " + seekSize
                                + ": filePosition: "
                                + filePosition
                                + "; playposition: "
                                + mDescription.getByteSize(cur)
                                + "; minsize: "
                                + mic.getMinSize()
                                + "; rectime: "
                                + mDescription
                                .getMillsByByte(filePosition)
                                + "; reclength: "
                                + recordRosSize);

                long t = mDescription.getByteSize(cur) - filePosition;
                long adjustsize = mDescription.getByteSize((long) (500));
                Logger.log(TAG, "seekSize: " + seekSize + "; t: " + ((t > adjustsize) ? adjustsize : t)
                        + "; ajustsize: " + adjustsize);

                // For slices the file holds slice-relative bytes, so sliceBegin's byte size is
                // subtracted.
                if (isSlice && sliceBegin > 0) {
                    seekSize -= mDescription.getByteSize((long) (sliceBegin * 1000));
                }

                Logger.log(TAG, "seeksize: " + seekSize + "; mic.left: " + mic.bufLeft() + "; micbuftime: "
                        + mDescription.getMillsByByte(mic.bufLeft()));

                // 删除seek后的数据
                recordRos.setLength(seekSize);
                // After setLength cuts everything past seekSize, seek moves the pointer to the new
                // end so later writes continue there.
                recordRos.seek(seekSize);

                // The lead-in is min(time, 5000) ms: time 12000 gives 5000 and a decoder start of
                // 7.0 s, time 3000 gives 3000 and a start of 0.
                if (time - 5000.0 < 0) {
                    mSeekDelay = (long) time;
                } else {
                    mSeekDelay = 5000;
                }
                // mSeekDelayFrames is what micCallback and mix1Callback compare hasSkipFrames
                // against.
                mSeekDelayFrames = mDescription.getSamples(mSeekDelay);

                Logger.log(TAG, "recordRosSize: " + recordRos.getFilePointer());
                decoder.stopDecoder();
                decoder.setDataSource(song.fileURL, mDescription);
                // The decoder end is sliceEnd for slices and -1 otherwise.
                decoder.setStartEndTime((float) ((time - mSeekDelay) / 1000.0), isSlice ? sliceEnd : -1);
                decoder.startDecoder();
                mic.reset();

                // The skip counters are reset so the new lead-in is counted from zero.
                hasSeek = true;
                hasSkipTime = 0;
                hasSkipFrames = 0;

            } catch (Exception e) {
                Logger.log(TAG, "seek", e);
            }
            // mSeekTime is set even if the steps above threw.
            mSeekTime = time;

        }
    }

    /**
     * Only Recording can pause; the encoder pauses first, then speaker and mic.
     */
    @Override
    public void pause() {
        if (status == SongStudioStatus.Recording) {
            status = SongStudioStatus.Paused;
            Logger.log(TAG, "status: " + status + "; pause");
            encoder.pause();
            speaker.pause();
            mic.pause();
        }
    }

    /**
     * Only Paused can resume; the speaker restarts before the mic and encoder.
     */
    @Override
    public void resume() {
        if (status == SongStudioStatus.Paused) {
            status = SongStudioStatus.Recording;
            Logger.log(TAG, "status: " + status + "; recording");
            speaker.play();
            mic.resume();
            encoder.resume();
            Logger.log(TAG, "resume end");
        }
    }

    /**
     * True only when mic.getVice() is positive.
     */
    @Override
    public boolean isSinging() {
        int ret = mic.getVice();
        Logger.log("isSinging", "ret: " + ret);
        if (ret > 0)
            return true;
        return false;
    }

    /**
     * Same value as getCurrentPlaybackTime.
     */
    @Override
    public long getTotalPlaybackTime() {
        return getCurrentPlaybackTime();
    }

    /**
     * Detaches listeners, callbacks and inputs, closes recordRos and nulls every node and fifo, so
     * no other method may be called afterwards.
     */
    public void destroy() {
        decoder.setFinishListener(null);
        mixer.setFinishListener(null);
        speaker.setFinishListener(null);
        encoder.setFinishListener(null);
        mic.setFinishListener(null);

        // Callbacks are removed before the nodes are nulled so no render call reaches a nulled
        // field through them.
        mic.setRenderCallback(0, null);
        mic.setRecordException(null);

        mixer1.setRenderCallback(0, null);
        mixer1.setRenderCallback(recordBus, null);
        mixer.setRenderCallback(recordBus, null);

        try {
            if (recordRos != null)
                recordRos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            recordRos = null;
        }

        // Inputs are disconnected before the references are dropped.
        speaker.setInputNode(0, null);
        encoder.setInputNode(0, null);
        fifo.clear();
        fifo = null;
        fifo1.clear();
        fifo1 = null;
        decoder = null;
        mixer = null;
        speaker = null;
        encoder = null;
        mic = null;
        mixer1 = null;
    }

    @Override
    protected void finalize() throws Throwable {
        Logger.log(TAG, "finalize");
        super.finalize();
    }

    /**
     * mSeekTime is the seek target in ms added to speaker time; hasSeek enables that and the
     * post-seek skipping.
     */
    public double mSeekTime = 0.0;
    boolean hasSeek = false;
    /**
     * Counters of input dropped after a seek, shared by micCallback and mix1Callback and reset by
     * seek().
     */
    long hasSkipTime = 0;
    long hasSkipFrames = 0;

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that created this object.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 carries the delay in ms or the byte position; other message codes are ignored.
            switch (msg.what) {
                case DELAY_MSG:
                    int delayTime = msg.arg1;
                    setDelayByMsg(delayTime);
                    break;

                case SEEK_TO_POSITION:
                    int pos = msg.arg1;
                    Logger.log(TAG, "seek to position: " + pos);
                    seekToPosition(pos);
                    break;
                default:
                    break;
            }
        }
    };
}
