/*
 * Records a karaoke take while streaming it out, previews the take, and saves it with video, all
 * driven by the shared `status` field that every render callback checks. While recording, the
 * decoder feeds the accompaniment into `mixer1` on the song bus and the mic feeds the record bus.
 * `mix1Callback` copies both into the `fifo`/`fifo1` rings and into paired `PreviewByteBuffer`s
 * backed by the two PCM files; `mixer` drains the rings through `mixCallbackRT` into the stream
 * encoder. Preview reads the PCM files back through `stub` and `mixer1`, shifted by
 * `totalDelayPos`. Save sends them through `mixer` to the encoders while a thread decodes the
 * recorded video, and `flistener` counts finished encoders before tearing down.
 */
package com.garretra.songstudio;

import android.os.AsyncTask;
import android.os.Handler;

import cn.banshenggua.gallavia.rtmpclient.FileInStream;
import cn.banshenggua.gallavia.rtmpclient.LocalAudioPubChannel;
import cn.banshenggua.gallavia.rtmpclient.LocalVideoPubChannel;
import cn.banshenggua.gallavia.rtmpclient.PubInterface;
import cn.banshenggua.gallavia.rtmpclient.RtmpClientManager2;
import cn.banshenggua.gallavia.rtmpclient.VideoFrame;
import cn.banshenggua.gallavia.rtmpclient.VideoPlayerInterface;

import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.YuvUtils;
import com.gallavia.ksing.utils.StorageUtil;
import com.gallavia.ksing.utils.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;

public class LocalVideoSongStudio extends BaseSongStudio {
    /*使用rtmp-client*/
    public static final String TAG = "SongStudio2";

    static {
        // Both native libraries load when the class initializes, so a missing library makes class
        // loading fail instead of a later native call.
        System.loadLibrary("ffmpeg_jni");
        System.loadLibrary("pitch");
    }

    /*
	 * 以下是音频相关
	 */
    // 录音文件
    RandomAccessFile recordRos = null;
    /**
     * Set from the constructor's `isSlide` argument; when false, the mic is never routed to
     * playback, so the singer's own voice is not heard while recording.
     */
    boolean isRealTime = false;
    boolean isHeadPhone = false;
    /**
     * The record and song buffers each come in pairs: one pair member receives data until its
     * `hasCanPut` returns false, then the other takes over, so one can be flushed to disk while
     * the other fills.
     */
    PreviewByteBuffer recordBuffer1 = null;
    PreviewByteBuffer recordBuffer2 = null;
    PreviewByteBuffer songBuffer1 = null;
    PreviewByteBuffer songBuffer2 = null;

    // 伴奏文件
    RandomAccessFile songRos = null;
    /**
     * Bus indexes shared by `mixer`, `mixer1` and the callbacks: bus 0 carries the accompaniment
     * and bus 1 the voice.
     */
    public static final int songBus = 0;
    public static final int recordBus = 1;

    // 录音相对伴奏的偏移字节数
    long totalDelayPos;

    // 声音解码器
    FFAudioDecoder decoder = new FFAudioDecoder();
    // 声音编码器
    FFAudioEncoder saveEncoder = new FFAudioEncoder();
    /**
     * `encoder` publishes the live mix through the local audio channel, while `saveEncoder` is the
     * sink that throttles `stubCallback` while saving.
     */
    RtmpClientAudioEncoder encoder = new RtmpClientAudioEncoder();
    /**
     * The constructor flag separates the two video encoders: `videoencoder` takes camera frames
     * during recording, and `videoBlockEncoder` takes frames decoded from the recorded video file
     * during saving.
     */
    private RtmpClientVideoEncoder videoencoder = new RtmpClientVideoEncoder(
            false);
    private RtmpClientVideoEncoder videoBlockEncoder = new RtmpClientVideoEncoder(
            true);
    // 扬声器
    AudioNodeSpeaker speaker = new AudioNodeSpeaker();
    // 保存用混音器
    AudioNodeMixer mixer = new AudioNodeMixer();
    // 播放用混音器
    AudioNodeMixer mixer1 = new AudioNodeMixer();

    // 话筒
    AudioNodeMic mic = new AudioNodeMic(8192);
    // SongStudio的节点
    private AudioNodeStub stub = new AudioNodeStub();
    /*
	 * fifo: 伴奏buffer
	 * fifo1: 录音buffer
	 */
    AudioWrapBuffer fifo, fifo1;

    /**
     * Checked by `stopNoCallback`; because it starts true and is never cleared here, that method
     * ends in `Stopped`.
     */
    boolean imStop = true;
    /**
     * Gates the mic branch of `mix1Callback`, so mic samples are counted and buffered only after
     * `record` has finished wiring the graph.
     */
    boolean isReady = false;

    /* 视频播放视图 */
    private VideoPlayerInterface mPlayView = null;

    /**
     * Passed to the decoder in `record` through `setMod` before the data source is set.
     */
    public LiveSongStudio.SongStudioMod mMod = LiveSongStudio.SongStudioMod.Normal;
    AudioEffect effect = new AudioEffect();
    AudioEffect soundEffect = new AudioEffect();
    int latency = 0;
    /**
     * Bytes per sample frame in `mDescription`'s format, filled in by `configRealTime`; the
     * callbacks multiply sample counts by it to get byte counts for the rings.
     */
    int mixerFrameSize = 0;

    public String recordFifoFileURL = StorageUtil.getCacheRoot() + "/recorFifo.mp4";
    File outputFile = new File(recordFifoFileURL);
    FileOutputStream fos = null;

    /**
     * Stores the capture size and the output size, which are later handed to the RTMP manager when
     * a local file is started; call it before `record` or `save`.
     */
    public void initInOutVideo(int width, int height, int outWidth, int outHeight) {
        mWidth = width;
        mHeight = height;
        mOutWidth = outWidth;
        mOutHeight = outHeight;

    }

    @Override
    public double getCurrentPitch() {
        return mic.getCurrentPitch();
    }

    @Override
    public void onValueChanged(String key, Object value) {
        // Reacts only to the headphone key and only while recording; changes at other times are
        // ignored.
        if (status == SongStudioStatus.Recording && key.equals("headphone")) {
            isHeadPhone = (Boolean) value;
            if (isHeadPhone) {
                // Passes 1 with headphones and 0 without to the mic's playback setting.
                mic.changeVoicePlayBack(1);
            } else {
                mic.changeVoicePlayBack(0);
            }
            Logger.error("luoleionvaluechanged", "headPhone: " + isHeadPhone + "; isRealTime: " + isRealTime);
            // The voice is heard through the playback mixer only when the studio is real-time and
            // headphones are plugged in; in every other case the record bus is muted to avoid
            // feedback through the speaker.
            if (!isRealTime) {
                mixer1.disableBus(recordBus, true);
            } else if (!isHeadPhone) {
                mixer1.disableBus(recordBus, true);
            } else {
                mixer1.disableBus(recordBus, false);
            }
        }
    }

    public LocalVideoSongStudio(Song s, boolean isSlide) {
        this(s, isSlide, null);
    }

    /**
     * A null description falls back to `sd_44K`, and the nodes are wired immediately, so the
     * format is fixed for the object's lifetime.
     */
    public LocalVideoSongStudio(Song s, boolean isSlide, StreamDescription descrip) {
        song = s;
        isRealTime = isSlide;
        if (descrip != null) {
            mDescription = descrip;
        } else
            this.mDescription = sd_44K;

        try {
            // The mixed song starts as a copy of the source song; if cloning is refused, an empty
            // `Song` is used and the record URL starts unset.
            mixedSong = (Song) s.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            mixedSong = new Song();
        }
        configRealTime();
    }

    public void attachPlayView(VideoPlayerInterface view) {
        mPlayView = view;
    }

    /*for rtmpclient video encoder*/
    private int mOutWidth;
    private int mOutHeight;
    private int mWidth;
    private int mHeight;

    /**
     * Picks what the RTMP manager plays locally: by default `mixedSong.recordFileURL` with video
     * decoding on. While recording it uses `videoFilePath`, and while saving it uses
     * `audioFilePath`, both with video decoding off.
     */
    private void startLocalFile() {
        /*rtmp-client*/
        RtmpClientManager2 manager = RtmpClientManager2.getInstance();
        String testFile = mixedSong.recordFileURL;
        boolean decoderVideo = true;
        if (status == SongStudioStatus.Recording) {
            decoderVideo = false;
            testFile = videoFilePath;
        }

        if (status == SongStudioStatus.Saving) {
            decoderVideo = false;
            testFile = audioFilePath;
        }

        manager.startLocalFile(testFile, mWidth, mHeight, mOutWidth, mOutHeight, decoderVideo, mDescription.mSampleRate);
    }

    /**
     * Select which member of each buffer pair `micCallback` and `mix1Callback` write to next; each
     * flips when the current member's `hasCanPut` returns false.
     */
    protected boolean recordBufferBus1 = true;
    protected boolean songBufferBus1 = true;

    /**
     * Pull callback for both buses of `mixer` during recording: it returns the requested samples
     * from `fifo` (bus 0) or `fifo1` (bus 1), and outside Recording or Paused it reports the full
     * count without touching the buffer.
     */
    AudioNode.RenderCallback mixCallbackRT = new AudioNode.RenderCallback() {

        @Override
        public int renderCallback(int bus, byte[] bufferList, int numSample) {
            AudioWrapBuffer buffer = bus == 0 ? fifo : fifo1;
            if (status != SongStudioStatus.Recording
                    && status != SongStudioStatus.Paused) {
                return numSample;
            } else {
                // 等待缓冲区中攒够一帧的数据
                while ((decoder.getStatus() != 6 || decoder
                        .getBufferUsedSize() >= mixerFrameSize * numSample)
                        && buffer.contentSize() < mixerFrameSize * numSample
                        && status == BaseSongStudio.SongStudioStatus.Recording) {
                    long waitTime = mixer.getOutputStreamFormat().getMillsByFrame(
                            numSample);
                    try {
                        Thread.sleep(waitTime / 2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // The ring returns bytes, which are turned back into whole samples; for example,
                // 4096 bytes at a 4-byte frame gives 1024 samples.
                int readSample = buffer.read(bufferList, numSample * mixerFrameSize)
                        / mixerFrameSize;
                // A short read while recording is treated as the end of the input, so the mic and
                // speaker are stopped synchronously and the resulting finish callbacks can close
                // the take.
                if (readSample < numSample
                        && status == BaseSongStudio.SongStudioStatus.Recording) {
                    if (mic.isRunning)
                        mic.syncStop();

                    speaker.syncStop();
                }
                return readSample;
            }
        }
    };

    /**
     * `totalFrame` counts mic samples seen while recording and also feeds `getDuration`.
     * `savedFrame` counts samples fed to the save mix. `skipFrame` is the remaining number of
     * leading mic samples to drop, derived from `skipTime`.
     */
    long totalFrame = 0;
    long savedFrame = 0;
    long skipTime = 0;
    long skipFrame = 0;
    boolean isTimeAdjusted = false;

    /**
     * One callback serves the song bus and record bus of `mixer1`, and also bus 0 of `mixer` while
     * saving. It only copies data while recording, but produces the audio itself from the PCM
     * files while previewing or saving.
     */
    AudioNode.RenderCallback mix1Callback = new AudioNode.RenderCallback() {

        @Override
        public int renderCallback(int bus, byte[] bufferList, int numSample) {
            if (status == SongStudioStatus.Recording) {
                AudioWrapBuffer buffer = bus == 0 ? fifo : fifo1;
                if (bus == recordBus) {
                    // Mic samples count only once `record` has set `isReady` and the mic is
                    // running; before that, the bus returns whatever `numSample` it was given.
                    if (mic.isRunning && isReady) {
                        totalFrame += numSample;
                        if (skipFrame > 0) {
                            // Drops whole callbacks of mic audio until the skip budget runs out;
                            // the budget can go negative, so the last dropped block may exceed the
                            // remainder.
                            skipFrame -= numSample;
                        } else {
                            numSample = buffer.write(bufferList, numSample
                                    * mixer1.getSampleSize())
                                    / mixer1.getSampleSize();
                        }

                        // For a slice, publishing starts from a background task once the recorded
                        // time passes the slice's start delay, and `hasStartRtmp` keeps this to a
                        // single launch. For example, with `delayBeginMic` at 3000 ms, the task
                        // starts on the first callback after 3000 ms of mic audio.
                        if (!hasStartRtmp
                                && isSlice
                                && mDescription.getMillsByFrame(totalFrame) > delayBeginMic) {
                            new startRtmpTask().execute();
                            hasStartRtmp = true;
                        }
                    }
                } else if (bus == songBus) {
                    // The accompaniment goes into `fifo` for `mixer`, and the same bytes are
                    // offered to the active song buffer for the PCM file. The return value is the
                    // count accepted by the ring.
                    int written = buffer.write(bufferList, numSample
                            * mixer1.getSampleSize())
                            / mixer1.getSampleSize();
                    if (songBufferBus1) {
                        if (songBuffer1 != null
                                && !songBuffer1.hasCanPut(bufferList, 0, numSample
                                * mixer1.getSampleSize()))
                            songBufferBus1 = false;
                    } else {
                        if (songBuffer2 != null
                                && !songBuffer2.hasCanPut(bufferList, 0, numSample
                                * mixer1.getSampleSize()))
                            songBufferBus1 = true;
                    }
                    numSample = written;
                }
            } else if (status == SongStudioStatus.Previewing
                    || status == SongStudioStatus.Saving) {
                // A seek requested by `seekToPosition` is applied here on the render thread. Both
                // positions are rounded down to a multiple of 4 bytes, so a frame is never split.
                // For example, a `seekPos` of 1003 with `totalDelayPos` -400 puts the recording at
                // 600 and the song at 1000.
                if (seekPending) {
                    try {
                        recordRos.getChannel().position(
                                (seekPos + totalDelayPos) / 4 * 4);
                        songRos.getChannel().position((seekPos) / 4 * 4);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Cleared so the seek is applied once.
                    seekPending = false;
                    seekPos = 0;
                }

                try {
                    if (bus == recordBus) {
                        // When the delay puts the recording before its file start, the record bus
                        // outputs silence; `numSample` then holds a byte count, like the file-read
                        // branch, and is converted back below.
                        if (songRos.getFilePointer() + totalDelayPos >= 0)
                            numSample = recordRos.read(bufferList, 0, numSample
                                    * mixer1.getSampleSize());
                        else {
                            numSample = numSample * mixer1.getSampleSize();
                            for (int i = 0; i < bufferList.length; ++i)
                                bufferList[i] = 0;
                        }
                    } else if (bus == 0) {
                        numSample = songRos.read(bufferList, 0, numSample
                                * mixer1.getSampleSize());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A read at end of file returns -1, which becomes 0 samples, so the downstream
                // node sees an empty buffer rather than a negative count.
                if (numSample < 0) {
                    numSample = 0;
                } else {
                    numSample = numSample / mixer1.getSampleSize();
                }
            }

            return numSample;
        }
    };

    /**
     * Mic output handler: with headphones it copies the voice into `fifo1`, and otherwise it
     * offers the data to the active record buffer. The sample count passes through unchanged.
     */
    AudioNode.RenderCallback micCallback = new AudioNode.RenderCallback() {
        @Override
        public int renderCallback(int bus, byte[] bufferList, int numSample) {
            if (isHeadPhone) {
                fifo1.write( bufferList, numSample * mixer1.getOutputStreamFormat().getSampleSize());
            } else {
                if ( recordBufferBus1) {
                    if ( recordBuffer1 != null
                            && !recordBuffer1.hasCanPut(bufferList, 0, numSample * mixer1.getOutputStreamFormat().getSampleSize()) ) {
                        recordBufferBus1 = false;
                    }
                } else {
                    if (recordBuffer2 != null
                            && !recordBuffer2.hasCanPut(bufferList, 0, numSample * mixer1.getOutputStreamFormat().getSampleSize())) {
                        recordBufferBus1 = true;
                    }
                }
            }
            return numSample;
        }
    };

    /**
     * Supplies the voice from the recorded PCM file through `stub`. While saving, data passes
     * through `fifo1`, so any leading silence queued by `save` comes out before the file data.
     */
    AudioNode.RenderCallback stubCallback = new AudioNode.RenderCallback() {
        @Override
        public int renderCallback(int bus, byte[] bufferList, int numSample) {
            if (status == SongStudioStatus.Saving) {
                int byteRead = 0;
                try {
                    byteRead = recordRos.read(bufferList, 0, mixerFrameSize * numSample);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (byteRead > 0) {
                    fifo1.write(bufferList, byteRead);
                }

                int readSample = fifo1.read(bufferList, mixerFrameSize * numSample)
                        / mixerFrameSize;
                // Backpressure for saving: after a full read, it sleeps half a frame at a time
                // while the save encoder has room for fewer than five more requests, and it stops
                // waiting once the state leaves Saving.
                while ((readSample == numSample
                        && status == SongStudioStatus.Saving && saveEncoder
                        .getBufferRemainSize() < numSample * 5 * mixerFrameSize)) {
                    // 等待编码的数据的缓冲区快要被填满
                    // 但是用户取消操作的话，就跳出去
                    long t = mixer.getOutputStreamFormat().getMillsByFrame(numSample);
                    try {
                        Thread.sleep(t / 2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The total is what `getSavingProgress` turns into milliseconds.
                savedFrame += readSample;
                numSample = readSample;
            } else if (status == SongStudioStatus.Previewing) {
				/*
				 * 读录音文件，预览用
				 */
                try {
                    // Same delay rule as the record bus of `mix1Callback`: silence until the song
                    // pointer plus the delay offset reaches zero.
                    if (songRos.getFilePointer() + totalDelayPos >= 0)
                        numSample = recordRos.read(bufferList, 0, numSample
                                * mixer1.getSampleSize());
                    else {
                        numSample = numSample * mixer1.getSampleSize();
                        for (int i = 0; i < bufferList.length; ++i)
                            bufferList[i] = 0;
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (numSample < 0) {
                    numSample = 0;
                } else {
                    numSample = numSample / mixer1.getSampleSize();
                }
            }

            return numSample;
        }
    };
    /**
     * The number of encoder finish events still to come before saving is complete. `save` sets it
     * to 1, an audio interruption raises it to 2, and the finish listener tears down when it
     * reaches 0.
     */
    int finishFlag = 0;
    public int savingQuitCount = 3;
    AudioNode.InterruptListener interruptlistener = new AudioNode.InterruptListener() {

        @Override
        public void beginInterrupt(AudioNode node) {
            Logger.error(TAG, "beginInterrupt");
            // When an interruption arrives during saving, the decoder, save mixer and save encoder
            // are stopped.
            savingQuitCount = 2;

            if (status == SongStudioStatus.Saving) {
                decoder.stopNode();
                mixer.stopNode();
                saveEncoder.stopNode();
            }
        }

        @Override
        public void endInterrupt(AudioNode node) {
        }
    };
    /**
     * Milliseconds of song before the mic starts for a slice, and 0 otherwise; it also sets the
     * byte offset where preview and save begin reading both PCM files.
     */
    long delayBeginMic = 0;
    boolean hasStartRtmp = false;

    private Handler mHandler = new Handler();
    long mBeginSave = 0;

    /**
     * One listener handles finish events from every node, and acts by node type and the current
     * state. A mic finish forwards to the stream encoder's own listener, and the decoder ending
     * during recording stops the mic and speaker.
     */
    AudioNode.FinishListener flistener = new AudioNode.FinishListener() {

        @Override
        public void onFinished(AudioNode node) {
            AudioNode.AudioNodeType type = node.getType();
            Logger.error(TAG, " 111 reached here finished logic type: "
                    + type
                    + " status: " + status);
            if (type == AudioNode.AudioNodeType.AudioNodeType_Mic) {
                if (mic.isRunning == true) {
                    encoder.getFinishListener().onFinished(encoder);
                }
            }

            if (type == AudioNode.AudioNodeType.AudioNodeType_Decoder &&
                    status == SongStudioStatus.Recording) {
                if (mic.isRunning)
                    mic.syncStop();

                if (speaker.isRunning) {
                    speaker.syncStop();
                }
            }

            if (type == AudioNode.AudioNodeType.AudioNodeType_AudioDecodeNetWork
                    && status == SongStudioStatus.Previewing) {
                speaker.stopNode();
            }

            if (type == AudioNode.AudioNodeType.AudioNodeType_Encoder
                    && status == SongStudioStatus.Previewing) {
                speaker.stopNoCallback();
            }

            if (type == AudioNode.AudioNodeType.AudioNodeType_Encoder && status == SongStudioStatus.Paused) {
                Logger.error("SongStudio2", " 222 paused encoder ");
            }

            // The stream encoder finishing during recording is what reports a completed take to
            // the studio listener.
            if (type == AudioNode.AudioNodeType.AudioNodeType_StreamEncoder
                    && status == SongStudioStatus.Recording) {
                Logger.error(TAG, "delay online tell onFinished");

                if (onStudioLinstener != null) {
                    onStudioLinstener.didFinishRecord();
                }
            }

            if (type == AudioNode.AudioNodeType.AudioNodeType_Encoder &&
                    status == SongStudioStatus.Saving) {
                savingQuitCount--;
                Logger.error(TAG, "savingQuitCount: " + savingQuitCount);
            }

            // Checked on every finish event, not only encoder ones; the RTMP client is stopped
            // before `didFinishSaveMp4` is reported.
            if (status == SongStudioStatus.Saving && savingQuitCount == 0) {
                stopRtmpClient();
                Logger.error(TAG, "### songstudio status " + status);

                if (onStudioLinstener != null) {
                    onStudioLinstener.didFinishSaveMp4();
                }

            }
        }
    };

    FFAudioDecoder.DecodeListener decodeListener = new FFAudioDecoder.DecodeListener() {
        @Override
        public void didDecodeId(long decodeId) {

        }

        @Override
        public void didDecodeFinished(long decodeId) {
            Logger.error(TAG, "didDecodeFinished decodéd finished");
        }
    };

    /**
     * One-time wiring, called from the constructor. It shares `flistener` across the nodes and
     * attaches the voice effect to the mic and the pitch effect for later use on the decoder. It
     * gives both mixers two buses in `mDescription`'s format and routes `mixer1` to the speaker
     * and `mixer` to the stream encoder.
     */
    void configRealTime() {
        decoder.setFinishListener(flistener);
        decoder.setDecodeListener(decodeListener);
        mixer.setFinishListener(flistener);
        speaker.setFinishListener(flistener);
        encoder.setFinishListener(flistener);
        encoder.setInterruptListener(interruptlistener);
        mic.setFinishListener(flistener);

        effect.attachEffect("sox");
        effect.setEffectParam(1);

        soundEffect.attachEffect("pitch");
        soundEffect.setPitch(0);

        mic.attachEffect(effect);
        mic.setRenderCallback(0, micCallback);
        mic.setRecordException(mRecordException);

        mixer1.setOutputStreamFormat(mDescription);
        mixer1.setInputBusNumber(2);
        mixer1.setRenderCallback(0, mix1Callback);
        mixer1.setRenderCallback(1, mix1Callback);

        mixer.setOutputStreamFormat(mDescription);
        mixer.setInputBusNumber(2);
        mixer.setRenderCallback(1, mixCallbackRT);

        // Must run after the output format is set, because the frame size is read back from that
        // format.
        mixerFrameSize = mixer.getOutputStreamFormat().getSampleSize();

        mic.setOutputStreamFormat(mDescription);

        speaker.setOutputStreamFormat(mDescription);
        speaker.setInputNode(0, mixer1);
        encoder.setInputNode(0, mixer);

        // 缓冲区按一秒数据的十倍分配
        latency = mDescription.getByteSize(speaker.getLatency() + mic.getLatency());
        // `latency` ends up as the byte size of 1000 ms, so each ring holds about ten seconds of
        // audio in this format.
        latency = mDescription.getByteSize(1000);
        fifo = new AudioWrapBuffer(latency * 10);
        fifo1 = new AudioWrapBuffer(latency * 10);
    }

    /**
     * Creates fresh local audio and video publish channels, with stream and channel ids of 2. Any
     * earlier channel is stopped before being replaced, and the new ones are registered with the
     * shared RTMP manager before it starts. With `useLocalFile`, local file playback starts
     * immediately rather than from `startRtmpTask`.
     */
    public void initRtmpClient(boolean useLocalFile) throws Exception {
        LocalAudioPubChannel laChannel = new LocalAudioPubChannel("local", null);
        laChannel.setSid(2);
        laChannel.setCid(2);

        LocalVideoPubChannel lvChannel = new LocalVideoPubChannel("local", null);
        lvChannel.setOutQuality(-1, 0);
        lvChannel.setSid(2);
        lvChannel.setCid(2);
        RtmpClientManager2 manager = RtmpClientManager2.getInstance();

        if (laChannel != null) {
            Logger.error("luolei", "audiochannel sid: " + laChannel.getSid()
                    + "; cid: " + laChannel.getCid());
            if (mAudioInput != null) {
                mAudioInput.stop();
                mAudioInput = null;
            }
            laChannel.updateManager(manager);
            mAudioInput = laChannel;
            laChannel.startChannel();
        }

        if (lvChannel != null) {
            Logger.error("luolei", "videochannel sid: " + lvChannel.getSid()
                    + "; cid: " + lvChannel.getCid());
            if (mVideoInput != null) {
                mVideoInput.stop();
                mVideoInput = null;
            }

            lvChannel.updateManager(manager);
            mVideoInput = lvChannel;
            lvChannel.startChannel();
        }

        manager.startManager();
        if (useLocalFile) {
            startLocalFile();
        }
    }

    /**
     * Stops both channels, drops the connection, and stops local file playback on the shared
     * manager; the `mAudioInput`/`mVideoInput` references are kept.
     */
    public void stopRtmpClient() {
        if (mAudioInput != null) {
            mAudioInput.stop();
        }
        if (mVideoInput != null) {
            mVideoInput.stop();
        }
        RtmpClientManager2.getInstance().stopConnect(-1);

        Logger.error("SongStudio2", "stopLocalFile");
        RtmpClientManager2.getInstance().stopLocalFile();
        Logger.error("SongStudio2", "stopRtmpClient");
    }

    /**
     * Decoding runs on a plain new thread that lives until the stream reports its end frame;
     * `mCurrentSaveTime` restarts at zero for progress tracking.
     */
    private void startVideoDecoder() {
        mCurrentSaveTime = 0;
        FileInStream inStream = new FileInStream(videoFilePath);
        inStream.startDecode();
        Thread thread = new Thread(new readVideoRunner(inStream));
        thread.start();
    }

    private PubInterface mAudioInput = null;
    private PubInterface mVideoInput = null;
    private boolean EffectEnable = false;
    private long mCurrentSaveTime = 0;

    FileOutputStream mFile = null;
    FileOutputStream mFile2 = null;
    FileOutputStream mFile3 = null;

    /**
     * Pulls frames from the recorded video stream and feeds them to the block encoder with each
     * frame's timestamp.
     */
    private class readVideoRunner implements Runnable {
        private FileInStream inStream = null;

        public readVideoRunner(FileInStream inStream) {
            this.inStream = inStream;
        }

        @Override
        public void run() {
            if (inStream != null) {
                while (true) {
                    VideoFrame vf = inStream.readVideo();
                    // Empty reads are retried immediately without sleeping, so the loop polls
                    // until the decoder produces a frame.
                    if (vf == null || vf.mData == null || vf.mSize == null)
                        continue;
                    // The end frame is signalled as a synthetic node of type
                    // `VideoNodeType_Encoder`, which reaches the finish listener's general
                    // `savingQuitCount` check.
                    if (vf.mSize.isEnd == 1) {
                        Logger.error("FileInStream", "read end frame");
                        Logger.error("SongStudio2", "video stop");

                        AudioNode audioNode = new AudioNode();
                        audioNode
                                .setType(AudioNode.AudioNodeType.VideoNodeType_Encoder);
                        flistener.onFinished(audioNode);
                        break;
                    }
                    Logger.error("ffmpeg_dev", "videoencoder push video: "
                            + vf.mSize.mCurrent);
                    videoBlockEncoder.pushVideo(vf.mData, vf.mSize.mCurrent, false);
                    mCurrentSaveTime = vf.mSize.mCurrent;
                }
            }
        }
    }

    private void closeFile(FileOutputStream file) {
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /* 关闭所有文件 */
    private void closeFile() {
        closeFile(mFile);
        closeFile(mFile2);
        closeFile(mFile3);
    }

    public boolean isPlaying() {
        return speaker.isPlaying();
    }

    /**
     * Started from the audio render callback when a slice passes its start delay, so the local
     * file start and the resumption of both pushes happen off that thread.
     */
    class startRtmpTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            startLocalFile();
            encoder.resumePush();
            videoencoder.resumePush();
            return null;
        }
    }


    /**
     * Tears down according to the state before the call: preview only stops the speaker, while
     * recording or paused also stops RTMP, the decoder, mic and both audio and video encoders. A
     * retry passes 0 to `encoder.stop` instead of 1, and only a retry sets the state to `Stopped`
     * here.
     */
    private void stop(boolean isRetry) {
        Logger.error("SongStudio2", "status " + status + " imstop " + isRetry);
        SongStudioStatus prevStatus = status;
        closeFile();
        switch (prevStatus) {
            case Previewing:
                speaker.stopNode();
                break;
            case Paused:
            case Recording:
                Logger.error("SongStudio2", "prevStatus: Recording ;; stoprtmpclient()");
                stopRtmpClient();
                speaker.stopNode();
                decoder.stopNode();
                mic.stopNode();
                if (!isRetry) {
                    encoder.stop(1);
                } else {
                    encoder.stop(0);
                }
                videoencoder.stopNode();
                mAudioInput.stop();
                break;
            default:
                break;
        }
        if (isRetry) {
            status = SongStudioStatus.Stopped;
        }
    }


    @Override
    public void stop() {
        Logger.error("SongStudio2", "luolei localvideoSong stop");
        stop(false);

    }

    /**
     * Stops preview playback without firing the speaker's finish callback, so `save` can reuse the
     * graph without the listener reacting to the preview ending.
     */
    private void stopNoCallback() {
        SongStudioStatus prevStatus = status;
        closeFile();
        switch (prevStatus) {
            case Previewing:
                speaker.stopNoCallback();
                break;
            default:
                break;
        }
        if (imStop) {
            status = SongStudioStatus.Stopped;
        }
    }

    /**
     * Restarts the take: stops as a retry, replaces the voice effect with a new reverb one, then
     * records again with the same files, which `record` truncates.
     */
    @Override
    public void retry() {
        stop(true);

        this.effect = new AudioEffect();
        effect.attachEffect("reverb");
        record();
    }
    public void prepareForPlay() {
        speaker.prepare();
        decoder.prepare();
    }

    /**
     * Plays a whole file straight from the decoder to the speaker, bypassing both mixers.
     */
    public void play(String fileURL) {
        status = SongStudioStatus.Previewing;
        decoder.prepare();
        decoder.setDataSource(fileURL, mDescription);
        speaker.setOutputStreamFormat(mDescription);
        speaker.setInputNode(0, decoder);
        speaker.prepare();
        decoder.startNode();
        speaker.startNode();
    }

    /* 播放暂停管理 */
    public void previewPause() {
        // While saving, play and pause requests are ignored; a stopped speaker restarts the full
        // preview instead of resuming.
        if (status != SongStudioStatus.Saving) {
            if (speaker.isStopped()) {
                preview();
            } else {
                speaker.pause();
            }
        }
    }

    public void previewPlay() {

        if (status != SongStudioStatus.Saving) {
            if (speaker.isStopped()) {
                preview();
            } else {
                speaker.play();
            }
        }
    }
    /**
     * Reopens both PCM files read-only at the slice start offset, reapplies the stored delay so
     * the recording lines up with the song, then rebuilds `mixer1`. The record bus pulls from
     * `stub` and the song bus from `mix1Callback` reading the song file, before the speaker
     * starts.
     */
    public void preview() {
        stop();
        fifo.clear();
        fifo1.clear();
        effect.reset();
        if (isSlice)
            delayBeginMic = mStartDelay;
        else
            delayBeginMic = 0;

        // For example, if `mDescription` works out to 176400 bytes per second, a 2000 ms start
        // delay gives 352800 bytes.
        long bufferPointPos = mDescription.getByteSize(delayBeginMic);

        try {
            if (recordRos != null)
                recordRos.close();
            recordRos = new RandomAccessFile(RecordFilePath, "r");
            recordRos.getChannel().position(bufferPointPos);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            if (songRos != null)
                songRos.close();
            songRos = new RandomAccessFile(songPcmFilePath, "r");
            songRos.getChannel().position(bufferPointPos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.error("SongStudio2", "totaldealyTime: " + totalDelayTime);
        // The delay is only reapplied when one of the two delays is non-zero; otherwise the record
        // file stays at the slice offset.
        if (totalDelayTime != 0 || initDelayTime != 0)
            setDelay(totalDelayTime, true);
        status = SongStudioStatus.Previewing;

        Logger.error("SongStudio2", "status: " + status + "; preview");

        if (effect != null)
            effect.reset();
        this.enableEffect(EffectEnable);
        mic.attachEffect(null);

        mixer1.setInputNode(recordBus, stub);
        stub.setRenderCallback(0, stubCallback);
        stub.clean();
        mixer1.disableBus(recordBus, false);
        mixer1.setRenderCallback(0, mix1Callback);
        mixer1.setRenderCallback(1, null);
        mixer1.setInputNode(songBus, null);

        speaker.prepare();
        speaker.startNode();
    }

    /**
     * Starts a new take: it truncates both PCM files and opens them read-write behind 512000-byte
     * buffer pairs, sets Recording, and starts RTMP (with the local file only for full songs). It
     * then routes decoder and mic into `mixer1` and the rings into `mixer`. Slices set decoder
     * start and end times and hold both pushes until the mic passes `delayBeginMic`.
     */
    @Override
    public void record() {
        lastPlayTime = 0;
        try {
            File songFile = new File(songPcmFilePath);
            if (songFile.exists())
                songFile.delete();
            File recordFile = new File(RecordFilePath);
            if (recordFile.exists())
                recordFile.delete();
            if (songRos != null)
                songRos.close();
            if (recordRos != null)
                recordRos.close();
            songRos = new RandomAccessFile(songPcmFilePath, "rw");
            recordRos = new RandomAccessFile(RecordFilePath, "rw");
            recordBuffer1 = new PreviewByteBuffer(512000, recordRos);
            recordBuffer2 = new PreviewByteBuffer(512000, recordRos);
            songBuffer1 = new PreviewByteBuffer(512000, songRos);
            songBuffer2 = new PreviewByteBuffer(512000, songRos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Must be set before `initRtmpClient`, because `startLocalFile` picks its source by the
        // current state.
        status = SongStudioStatus.Recording;
        try {
            initRtmpClient(!isSlice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isRealTime)
            mixer1.disableBus(recordBus, true);
        fifo.clear();
        fifo1.clear();
        effect.reset();
        totalFrame = 0;
        mixer1.setInputNode(songBus, decoder);
        speaker.setInputNode(0, mixer1);
        mixer.setInputNode(0, null);
        mixer.setRenderCallback(0, mixCallbackRT);
        decoder.setMod(mMod);
        if (song != null)
            decoder.setDataSource(song.fileURL, mDescription);
        decoder.reset();
        soundEffect.reset();
        decoder.attachEffect(soundEffect);
        if (isSlice) {
            decoder.setStartEndTime(sliceBegin, sliceEnd);
            delayBeginMic = mStartDelay;
            hasStartRtmp = false;
        } else {
            decoder.setStartEndTime(-1, -1);
            delayBeginMic = 0;
            hasStartRtmp = true;
        }
        decoder.startNode();
        encoder.setPubChannel(mAudioInput);
        encoder.setCanPub(false);
        if (mVideoInput != null) {
            videoencoder.setPubChannel(mVideoInput);
            videoencoder.stopNode();
            videoencoder.startNode();
        }
        mic.setRecordException(mRecordException);
        mic.reset();
        enableEffect(EffectEnable);
        stub.attachEffect(null);
        if (status != SongStudioStatus.Previewing && status != SongStudioStatus.Stopped) {
            mixer1.setInputNode(recordBus, mic);
            // A positive `skipTime` drops that many milliseconds of mic samples; a negative one
            // queues that many milliseconds of silence ahead of the voice in `fifo1`.
            if (skipTime > 0) {
                skipFrame = mDescription.getSamples(skipTime);
            } else if (skipTime < 0) {
                // 录音提前时，先填充静音
                byte[] silence = new byte[mDescription.getByteSize(-skipTime)];
                fifo1.write(silence, silence.length);
            }
            Logger.error("SongStudio2", "skipTime: " + skipTime);
            isReady = true;
            speaker.prepare();
            mic.prepare();
            speaker.startNode();
            if (isSlice) {
                encoder.pausePush();
                videoencoder.pausePush();
            } else {
                encoder.resumePush();
                videoencoder.resumePush();
            }
            speaker.setOnMarkerListen(new AudioNodeSpeaker.OnMarkerListen() {
                @Override
                public void onMarkerReached(AudioNode node) {
                    Logger.error(TAG, "marker reached");
                }
            });
        }
    }

    /**
     * Renders the final mix: it stops preview, reopens both PCM files at the slice offset, and
     * shifts the recording by `totalDelayPos`. It then routes the song file and the `stub` voice
     * into `mixer` for the save encoder, and 500 ms later starts RTMP with the audio file, the
     * stream encoder and the video decode thread.
     */
    public void save() {
        stopNoCallback();
        finishFlag = 0;
        fifo.clear();
        fifo1.clear();
        savedFrame = 0;
        status = SongStudioStatus.Saving;
        Logger.error("SongStudio2", "status: " + status + "; totalDealyPos: " + totalDelayPos);
        savingQuitCount = 1;
        encoder.setFinishListener(flistener);
        saveEncoder.setInputNode(0, mixer);
        mixer.setName("mixer");
        mixer1.setName("mixer1");
        long bufferPointPos = mDescription.getByteSize(delayBeginMic);
        try {
            if (recordRos != null)
                recordRos.close();
            recordRos = new RandomAccessFile(RecordFilePath, "r");
            recordRos.getChannel().position(bufferPointPos);
            // A negative offset means the voice starts later than the song, so that many bytes of
            // silence go into `fifo1` first; a positive offset skips that many recorded bytes. For
            // example, -8820 queues 8820 silent bytes.
            if (totalDelayPos < 0) {
                // 录音落后于伴奏，先填充静音
                fifo1.clear();
                byte[] silence = new byte[(int) -totalDelayPos];
                fifo1.write(silence, silence.length);
            } else if (totalDelayPos > 0) {
                recordRos.skipBytes((int) totalDelayPos);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            if (songRos != null)
                songRos.close();
            songRos = new RandomAccessFile(songPcmFilePath, "r");
            songRos.getChannel().position(bufferPointPos);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (effect != null)
            effect.reset();
        enableEffect(EffectEnable);
        mic.attachEffect(null);

        // `mixer` takes the same layout as `mixer1` has in preview: `stub` on the record bus, and
        // `mix1Callback` producing the song bus from the file.
        mixer.setInputNode(recordBus, stub);
        stub.setRenderCallback(0, stubCallback);
        mixer.disableBus(recordBus, false);
        mixer.setRenderCallback(0, mix1Callback);
        mixer.setRenderCallback(1, null);
        mixer.setInputNode(songBus, null);
        Logger.error("luoleisave", "begin");
        mBeginSave = System.currentTimeMillis();
        // `initRtmpClient(true)` runs while `status` is Saving, so `startLocalFile` picks
        // `audioFilePath` with video decoding off.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    initRtmpClient(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                encoder.setPubChannel(mAudioInput);
                encoder.setCanPub(true);
                encoder.resumePush();
                encoder.startNode();
                videoBlockEncoder.setPubChannel(mVideoInput);
                videoBlockEncoder.startNode();
                startVideoDecoder();
            }
        }, 500);
        Logger.error("SongStudio2", "save staring");
    }

    @Override
    public void saveBuffer() {
        try {
            if (recordBuffer1 != null) {
                ((Buffer) recordBuffer1.getByteBuffer()).flip();
                recordRos.getChannel().write(recordBuffer1.getByteBuffer());
                ((Buffer) recordBuffer1.getByteBuffer()).clear();
            }
            if (recordBuffer2 != null) {
                ((Buffer) recordBuffer2.getByteBuffer()).flip();
                recordRos.getChannel().write(recordBuffer2.getByteBuffer());
                ((Buffer) recordBuffer2.getByteBuffer()).clear();
            }
            if (songBuffer1 != null) {
                ((Buffer) songBuffer1.getByteBuffer()).flip();
                songRos.getChannel().write(songBuffer1.getByteBuffer());
                ((Buffer) songBuffer1.getByteBuffer()).clear();
            }
            if (songBuffer2 != null) {
                ((Buffer) songBuffer2.getByteBuffer()).flip();
                songRos.getChannel().write(songBuffer2.getByteBuffer());
                ((Buffer) songBuffer2.getByteBuffer()).clear();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isWritingByteBuffer() {
        return recordBuffer1 != null && recordBuffer2 != null && songBuffer1 != null && songBuffer2 != null
                && (recordBuffer1.isWriting || recordBuffer2.isWriting || songBuffer1.isWriting || songBuffer2.isWriting);
    }

    public boolean isPreviewStop() {
        return speaker.isStopped()
                && status == SongStudioStatus.Previewing;
    }

    public boolean isPreviewPause() {
        return speaker.isPaused() && status == SongStudioStatus.Previewing;
    }

    /**
     * Attaches the effect to `stub` while saving or previewing, since the voice comes from the
     * file then, and to the mic otherwise. The flag is stored in `EffectEnable` so later
     * `preview`, `record` and `save` calls reapply it.
     */
    public void enableEffect(boolean enable) {
        AudioNode node = null;
        switch (status) {
            case Saving:
            case Previewing:
                node = stub;
                break;
            default:
                node = mic;
                break;
        }
        EffectEnable = enable;
        if (enable) {
            node.attachEffect(effect);
        } else {
            node.attachEffect(null);
        }
        mic.enableEffect(enable);
    }

    @Override
    public void setVolume(int bus, float volume) {
        switch (bus) {
            case recordBus:
                // When the multi-process preference is on during recording, both mixers stay at
                // unity gain and only the mic applies the record-bus volume, so the gain is not
                // applied at every stage.
                if (status == SongStudioStatus.Recording
                        && Preferences.getBooleanMultiProcess(PlayerFacade.getApplication(), "vivo_karaoke", false)) {
                    mixer.setInputVolume(bus, (float) 1);
                    mixer1.setInputVolume(bus, (float) 1);
                    mic.setInputVolume(bus, volume);
                    break;
                }
                mixer.setInputVolume(bus, volume);
                mixer1.setInputVolume(bus, volume);
                mic.setInputVolume(bus, volume);
                break;
            default:
                mixer.setInputVolume(bus, volume);
                mixer1.setInputVolume(bus, volume);
                mic.setInputVolume(bus, volume);
                break;
        }
    }



    /**
     * Selecting an effect value also switches effects on, and sends the value to both the shared
     * effect object and the mic.
     */
    @Override
    public void setEffectByName(int value) {
        enableEffect(true);
        effect.setEffectParam(value);
        mic.setEffectParam(value);
        Logger.error("luoleisetEffectParam", "setEffectParam: " + value);
    }

    @Override
    public void setEffectEnable(boolean value) {
        enableEffect(value);
    }

    @Override
    public long getDuration() {
        // Before any mic frames are counted, the decoder's duration is used, read as seconds and
        // scaled to milliseconds; after that, the recorded length is used.
        if(totalFrame == 0) {
            return (long) (1000 * decoder.getDuration() );
        } else {
            return mDescription.getMillsByFrame(totalFrame);
        }
    }

    /**
     * Crops a `cutWidth` x `cutHeight` window from a semi-planar YUV 4:2:0 frame, then rotates it
     * for 90 or 270. Luma rows come from the top of the frame and chroma rows from just after the
     * luma plane. The horizontal offset is `currentDelay` percent of `actualWidth`, mirrored from
     * the right edge for 180 and 270 and clamped at zero.
     */
    private byte[] cutYUV420(byte[] orig, int actualWidth, int actualHeight,
                             int cutWidth, int cutHeight, int giveUpHeadlength, long currentDelay) {
        int i;
        int stride = actualWidth * actualHeight;
        int half = cutWidth * cutHeight;
        byte[] yuv = new byte[(int) (cutWidth * cutHeight * 1.5)];
        // For example, width 640 with `currentDelay` 10 gives an offset of 64; at 270 degrees it
        // becomes 640 - 360 - 64 = 216.
        int offset = (int) (actualWidth * currentDelay / 100);
        if (giveUpHeadlength == 180 || giveUpHeadlength == 270) {
            offset = actualWidth - cutWidth - offset;
            if (offset < 0)
                offset = 0;
        }
        for (i = 0; i < cutHeight; i++) {
            System.arraycopy(orig, i * actualWidth + offset, yuv, i * cutWidth,
                    cutWidth);
        }

        // Chroma has half as many rows as luma, and each row is as wide as the crop because U and
        // V bytes are interleaved.
        for (i = 0; i < cutHeight / 2; i++) {
            System.arraycopy(orig, stride + i * actualWidth + offset, yuv, half
                    + i * cutWidth, cutWidth);
        }
        switch (giveUpHeadlength) {
            case 90:
                yuv = YuvUtils.rotateYuv90(yuv, cutWidth, cutHeight);
                break;
            case 270:
                yuv = YuvUtils.rotateYuv270(yuv, cutWidth, cutHeight);
                break;
            default:
                break;
        }
        return yuv;
    }

    /**
     * Fixes the crop at 360x480 (259200 output bytes), so the caller's frame must be at least that
     * large plus the chosen offset.
     */
    private byte[] processVideoData(byte[] data, int width, int height,
                                    int retDegree, long handleOffset) {
        return cutYUV420(data, width, height, 360, 480, retDegree, handleOffset);
    }

    /**
     * Only acts while recording. It crops the camera frame, or copies it unchanged when a
     * placeholder frame is needed, and stamps it with the speaker's total playback time. It pushes
     * the frame to `videoencoder` only when enough time has passed since the last push, and draws
     * every frame, pushed or dropped, to the attached view.
     */
    public void pushVideoData(byte[] data, int size, int width, int height,
                              int retDegree, long handleOffset, boolean isNeedHolder) {
        if (videoencoder != null && status == SongStudioStatus.Recording) {
            byte[] receivedata = new byte[size];
            if (!isNeedHolder)
                receivedata = processVideoData(data, width, height, retDegree,
                        handleOffset);
            else
                System.arraycopy(data, 0, receivedata, 0, size);
            long pushTime = getTotalPlaybackTime();
            // The gap is the larger of 28 ms and the encoder's minimum. For example, with a 40 ms
            // minimum and a last push at 1000 ms, a frame at 1030 is dropped and one at 1041 is
            // pushed.
            long limit = MIN_DELAY_TIME > videoencoder.getMinDealyTime() ? MIN_DELAY_TIME
                    : videoencoder.getMinDealyTime();
            if (pushTime - lastPlayTime > limit) {
                videoencoder.pushVideo(receivedata, pushTime, isNeedHolder);
                lastPlayTime = pushTime;
                Logger.error("SongStudio2", "push video: " + pushTime);
            } else {
                Logger.error("SongStudio2", "drop video: " + pushTime);
            }

            if (mPlayView != null) {
                mPlayView.drawFrame(480, 360, receivedata);
            }
        }
    }

    public byte[] getPauseData() {
        if (videoencoder != null)
            return videoencoder.getPauseHolder();
        return null;
    }

    /**
     * Reset to 0 by `record`, so the first frame of a take is measured from zero.
     */
    long lastPlayTime = 0;
    private static long MIN_DELAY_TIME = 28;

    @Override
    public long getCurrentPlaybackTime() {
        return speaker.getCurrentPlaybackTime();
    }

    @Override
    public long getTotalPlaybackTime() {
        return speaker.getTotalPlaybackTime();
    }

    /**
     * Song length and pointer are reported relative to the slice start offset; the record file
     * figures below are not shifted.
     */
    public long getSongRosLength() {
        try {
            if (songRos != null)
                return songRos.length() - mDescription.getByteSize(delayBeginMic);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getSongRosPointer() {
        try {
            if (songRos != null)
                return songRos.getFilePointer()
                        - mDescription.getByteSize(delayBeginMic);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getRecordRosLength() {
        try {
            if (recordRos != null)
                return recordRos.length();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getRecordRosPointer() {
        try {
            if (recordRos != null)
                return recordRos.getFilePointer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getMillsByByte(long mills) {
        return mDescription.getMillsByByte(mills);
    }

    public double getSavingProgress() {
        return mDescription.getMillsByFrame(savedFrame);
    }

    /**
     * Seeks the decoder in whatever unit `FFAudioDecoder.seek` takes; the millisecond and byte
     * seeks below act on the PCM files instead.
     */
    public void seek(double time) {
        decoder.seek(time);
    }

    public void seekToMillsec(long mill) {
        seekToPosition(mDescription.getByteSize(mill));
    }

    @Override
    public void setSkipTime(long ftime) {

    }
    /**
     * Shared between the caller of `seekToPosition` and the render thread in `mix1Callback`, which
     * applies the seek once and clears it.
     */
    int seekPos = 0;
    private boolean seekPending = false;

    /**
     * Clamps the request so the delayed record position stays inside the record file, then adds
     * the slice start offset. For example, a 100000-byte record file with a 2000-byte delay turns
     * a request for 99000 into 98000. An 8000-byte start offset then gives a `seekPos` of 106000.
     */
    public void seekToPosition(int pos) {
        try {
            // With no record file open, the request is logged but no seek is queued.
            if (recordRos != null) {
                if (pos + totalDelayPos > recordRos.length()) {
                    pos = (int) (recordRos.length() - totalDelayPos);
                } else if (pos + totalDelayPos < 0) {
                    pos = 0;
                }
                seekPos = pos;
                seekPos += mDescription.getByteSize(delayBeginMic);
                seekPending = true;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        Logger.error("SongStudio2", "PositionseekToPosition" + pos);
    }

    @Override
    public void setDelay(long delayTime, boolean needSave) {
        if (recordRos != null) {
            this.totalDelayTime = delayTime;
            allDelayTime = totalDelayTime + initDelayTime;
            totalDelayPos = mDescription.getByteSize(allDelayTime);

            Logger.error("SongStudio2", "seek totalDelayPos :" + totalDelayPos);
            Logger.error("SongStudio2", "seekDelayTime :" + delayTime);
            Logger.error("SongStudio2", "totalDelayTime :" + totalDelayTime);
            Logger.error("SongStudio2", "initDelayTime: " + initDelayTime);
            Logger.error("SongStudio2", "allDelayTime: " + allDelayTime);

            try {
                // The seek runs inside a lock on `recordRos` so it does not overlap other code
                // that locks the same file.
                synchronized (recordRos) {
                    long loc = songRos.getFilePointer() + totalDelayPos;
                    if (loc < 0) {
                        recordRos.seek(0);
                    } else {
                        loc = (loc / 4) * 4;
                        recordRos.seek((long) (loc));
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Pitch goes to the accompaniment effect that `record` attaches to the decoder, and the
     * listener is told only when that effect exists.
     */
    @Override
    public void setPitch(int pitch) {
        if (soundEffect != null) {
            soundEffect.setPitch(pitch);
            if (pitchListener != null) {
                pitchListener.OnChange(pitch);
            }
        }
    }

    @Override
    public void pause() {
        // Pausing only applies during recording: the encoders pause before the mic and speaker.
        // The Paused state also lets `mixCallbackRT` leave its wait loop.
        if (status == SongStudioStatus.Recording) {
            status = SongStudioStatus.Paused;
            encoder.pause();
            videoencoder.pause();
            mic.pause();
            speaker.pause();
        }
    }

    @Override
    public void resume() {
        // Resume restarts capture and playback before the encoders, the reverse of `pause`.
        if (status == SongStudioStatus.Paused) {
            status = SongStudioStatus.Recording;
            mic.resume();
            speaker.play();
            encoder.resume();
            videoencoder.resume();
        }
    }

    @Override
    public boolean isSinging() {
        int vice = mic.getVice();
        Logger.error("isSinging", "ret: " + vice);
        // A mic value above 2 counts as singing.
        return vice > 2;
    }

    @Override
    public boolean ChangeSong(Song song) {
        return false;
    }
}
