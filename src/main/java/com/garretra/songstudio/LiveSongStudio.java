/*
 * Runs a live singing session: a decoder plays the backing track and a mic node captures the voice
 * into mixer1, whose render callback copies each bus into one of two byte FIFOs while the speaker
 * plays mixer1's output. A second mixer pulls those FIFOs back out through its own callback and
 * feeds the encoder, which publishes audio over the RTMP channels that initRtmpClient builds.
 * Camera frames given to pushVideoData are cropped, rotated and stamped with the speaker's
 * playback time before going to the video encoder. One finish listener counts finished nodes and
 * marks the studio Stopped once the count for the current status is reached.
 */
package com.garretra.songstudio;

import cn.banshenggua.gallavia.rtmpclient.AudioPubChannel;
import cn.banshenggua.gallavia.rtmpclient.Client;
import cn.banshenggua.gallavia.rtmpclient.NetStream;
import cn.banshenggua.gallavia.rtmpclient.PubInterface;
import cn.banshenggua.gallavia.rtmpclient.RtmpClientManager2;
import cn.banshenggua.gallavia.rtmpclient.VideoPlayerInterface;
import cn.banshenggua.gallavia.rtmpclient.VideoPubChannel;
import cn.banshenggua.gallavia.rtmpclient.VideoSize;

import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.URLUtils;
import com.gallavia.ksing.utils.YuvUtils;
import com.gallavia.ksing.utils.StorageUtil;
import com.gallavia.ksing.utils.Preferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LiveSongStudio extends BaseSongStudio{

	public final static String TAG = "SongStudio2";
	
	/**
	 * Runs once when the class is initialised; if the native library cannot be found, class
	 * initialisation fails with UnsatisfiedLinkError and no instance can be built.
	 */
	static
	{
		System.loadLibrary("ffmpeg_jni");
	}
	
	public static enum SongStudioMod
	{
		Normal,
		Perform
	}
	
	/**
	 * Bus indices shared by both mixers and the callbacks: bus 0 carries the decoded song and goes
	 * through fifo, bus 1 carries the mic and goes through fifo1.
	 */
	public final static int songBus = 0;
	public final static int recordBus = 1;
	
	FFAudioDecoder decoder = new FFAudioDecoder();
	RtmpClientAudioEncoder encoder = new RtmpClientAudioEncoder();  // 制作 & 合成
	private RtmpClientVideoEncoder videoencoder = new RtmpClientVideoEncoder(false);   // 制作-预览 & 合成-预览&推流
	
	AudioNodeSpeaker speaker = new AudioNodeSpeaker();    // 制作
	AudioNodeMixer mixer = new AudioNodeMixer();   // 合成 原唱+混响
	AudioNodeMixer mixer1 = new AudioNodeMixer(); //制作
	AudioNodeMic mic = new AudioNodeMic(1024 << 9);  
	private AudioNodeStub stub = new AudioNodeStub();
	
	boolean isHeadPhone = false;
	boolean isRealTime = false;
	long skipTime = 0;
	boolean isTimeAdjusted = false;
	 
	/**
	 * totalFrame counts mic frames seen once recording is ready and drives getDuration; skipFrame
	 * is the number of leading mic frames still to drop.
	 */
	long totalFrame = 0;
	long savedFrame =  0;
	long skipFrame = 0;
	boolean imStop = true;
	boolean isReady = false;
	
	protected boolean recordBufferBus1 = true;
	protected boolean songBufferBus1 = true;
	
	private int mWidth;
	private int mHeight;
	private int mOutWidth;
	private int mOutHeight;
	private VideoPlayerInterface mPlayView = null;  // 视频显示时使用
	private int mBitRate = -1;
	private int mQuality = 0;
	
	public SongStudioMod mMod = SongStudioMod.Normal;
	AudioEffect effect = new AudioEffect();
	AudioEffect soundEffect = new AudioEffect();
	int latency = 0;
	
	/**
	 * Bytes per frame of the mixer output, set in configRealTime; the callbacks multiply frame
	 * counts by it to get byte counts for the FIFOs.
	 */
	int mixerFrameSize = 0;
	/**
	 * Pull side of the pipeline, installed on both buses of mixer. While Recording it blocks until
	 * the bus FIFO holds a full block, or the decoder reports status 6 with less than a block
	 * still buffered. It then reads what is there and reports how many whole frames it got. In any
	 * other state it returns the requested count without touching data.
	 */
	AudioNode.RenderCallback mixCallbackRT =  new AudioNode.RenderCallback() {
		 
		@Override
		public int renderCallback(int bus, byte[] data, int numOfFrame) {
 
			AudioWrapBuffer fifo;
			if(bus == songBus)
				fifo = LiveSongStudio.this.fifo;
			else
				fifo = LiveSongStudio.this.fifo1;

			if(status == SongStudioStatus.Recording)
			{
				// 等待缓冲区数据足够，或解码已结束(状态6)且剩余数据不足
				while (!( (decoder.getStatus() == 6 &&
						 decoder.getBufferUsedSize() < numOfFrame*mixerFrameSize )
					   || fifo.contentSize() >= numOfFrame*mixerFrameSize)
				) {
					// Waits half the duration of the requested block so the FIFO is checked about
					// twice per block period; at 24 kHz a 1200-frame block gives a 25 ms sleep.
					long sleeptime = (long) (mixer.getOutputStreamFormat().getMillsByFrame(numOfFrame));
					try {
						// An interrupt is printed and the loop keeps waiting; the interrupt flag
						// is cleared by the exception, so it does not end the wait.
						Thread.sleep(sleeptime/2);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				int readFrame = fifo.read(data, numOfFrame*mixerFrameSize);
				readFrame = readFrame / mixerFrameSize;
				// A short read means the song data has run out; stopping mic and speaker ends
				// capture, and the smaller frame count tells the mixer how much was really filled.
				if(readFrame<numOfFrame && status == SongStudioStatus.Recording)
				{
					if(mic.isRunning)
						mic.syncStop();
					speaker.syncStop();
				}
				numOfFrame = readFrame;
			}
			return numOfFrame;
		}
	}; 
	
	/**
	 * Push side of the pipeline, installed on both buses of mixer1: it copies each rendered block
	 * into the matching FIFO and returns the frames actually stored. Mic data is stored only after
	 * record has set isReady and the mic is running. Outside Recording nothing is stored.
	 */
	AudioNode.RenderCallback mix1Callback = new AudioNode.RenderCallback() {
 
		@Override
		public int renderCallback(int bus, byte[] data, int numOfFrame) {
 
			//非录制状态
			if(status != SongStudioStatus.Recording)
				return numOfFrame;
			
			AudioWrapBuffer fifo;
			if(bus == songBus)
				fifo = LiveSongStudio.this.fifo;
			else
				fifo = LiveSongStudio.this.fifo1;
 
			if(bus == recordBus )
			{
				if(mic.isRunning && isReady)
				{
					totalFrame += numOfFrame;
					// skipFrame drops whole blocks, so the block that crosses zero is dropped
					// entirely: with 1500 frames to skip and 1024-frame blocks, the first block
					// leaves 476, the second leaves -548, and 2048 frames are discarded.
					if(skipFrame > 0)
					{
						skipFrame -= numOfFrame;
						return numOfFrame;
					}
					// The write result is in bytes; dividing by the sample size turns it back into
					// frames, so a nearly full FIFO returns fewer frames than requested.
					numOfFrame = (int) (fifo.write(data, numOfFrame*mixer1.getSampleSize())
							/ mixer1.getSampleSize());
				}
			}
			else if(bus == songBus)
			{
				numOfFrame = (int) (fifo.write(data, numOfFrame*mixer1.getSampleSize())
						/ mixer1.getSampleSize());
			}
			return numOfFrame;
		}
	}; 	
	
	/**
	 * Installed on the mic; it leaves the data unchanged and reports every frame as delivered in
	 * every state.
	 */
	AudioNode.RenderCallback micCallback = new AudioNode.RenderCallback() {
		@Override
		public int renderCallback(int bus, byte[] data, int numOfFrame) {
			if(status == SongStudioStatus.Recording)
			{
				if(isReady)
				{
				}
			}
			return numOfFrame;
		}
	};	

	/**
	 * Only swaps the track in Perform mode while Recording. The song field is replaced whenever
	 * those two hold, but the decoder is restarted, and true returned, only when its status is 2
	 * or 3. With a null song no new data source is set before reset and restart.
	 */
	@Override
	public boolean ChangeSong(Song changeSong) { 
		boolean ret=false;
		if(mMod == SongStudioMod.Perform)
			if(status == SongStudioStatus.Recording)
			{ 
				this.song = changeSong;
				if((decoder.getStatus()==2 ||
					decoder.getStatus()==3))
				{
					decoder.setMod(mMod);
					decoder.stopDecoder();
					if(changeSong != null)
						decoder.setDataSource(changeSong.fileURL, sd_24K);
					decoder.reset();
					decoder.startNode();
					speaker.changeLastPlaybackHeadPosition();
					ret= true;
				}
			}
		
		return ret;
	}
	
	int finishFlag = 0;
	AudioNode.InterruptListener interruptlistener =new AudioNode.InterruptListener() {
		 
		@Override
		public boolean onInterrupt(boolean begin) {
			return true;
		}
	}; 
	
	/**
	 * Shared by decoder, mixer, speaker, encoder and mic. Only decoder, mic, speaker and encoder
	 * types are counted; when the count reaches the target for the current status, the counter
	 * resets, status becomes Stopped and the outer listener is told.
	 */
	AudioNode.FinishListener flistener = new AudioNode.FinishListener() {
		 
		@Override
		public void onFinished(AudioNode node) {
			Logger.error(TAG, "onFinished status = " + status + " :" +String.valueOf(node.getClass()));
			 // Four counted nodes finish in a recording session; preview runs only decoder and
			 // speaker, so it waits for two; saving uses savingQuitCount.
			 int targetFinish = 4;
			 switch (status) {
			case Previewing:
			    targetFinish=2;
				break;
			case Saving :
				  targetFinish = savingQuitCount;
			 	break;
			default:
				break;
			}
			switch (node.getType()) {
			case AudioNodeType_Decoder:
			case AudioNodeType_Mic:
			case AudioNodeType_Speaker:
			case AudioNodeType_Encoder:
				// The encoder finishing also tears down every RTMP channel and connection.
				if (node.getType()==AudioNode.AudioNodeType.AudioNodeType_Encoder) {
					stopRtmpClient();
				}
				finishFlag++;
				break;
			default:
				break;
			}

			if(finishFlag == targetFinish )
			{
				finishFlag=0;
				//all nodes have finished, mark the studio as stopped
				status = SongStudioStatus.Stopped;
				if (onFinishListener!=null) {
					Logger.error(TAG, "Saving onFinishListener status = " + status );
					onFinishListener.onFinished(LiveSongStudio.this);
				}
			}
		}
	};
	
	FFAudioDecoder.DecodeListener decodeListener = new FFAudioDecoder.DecodeListener() {
		 
		@Override		
		public void onDecoded(byte[] data, int decodedSize) {
		}
	};
	
	
	StreamDescription sd_24K = new StreamDescription(24000,2, 1);
	StreamDescription sd_44K = new StreamDescription(44100,2, 1);
	/**
	 * audioUrl is split by initRtmpClient for the monitor audio client and must give at least two
	 * parts; JustViewSong turns on video publishing and frame pushing. A null mod keeps Normal.
	 */
	public LiveSongStudio(Song song,boolean isRealTime, String audioUrl,
			String videoUrl,SongStudioMod mod,  boolean JustViewSong) {
		super();
		this.song = song;
		this.isRealTime = isRealTime;
		//录制时的地址和参数信息
		this.mAudioUrl = audioUrl;
		this.mVideoUrl = videoUrl;
		
		if(mod!=null)
			this.mMod = mod;
		mPushVideo = JustViewSong;
		
		configRealTime();
	}
 
	 
	/**
	 * Wires the fixed graph once per instance: listeners, effects, 24 kHz formats, both mixers'
	 * buses, speaker on mixer1 and encoder on mixer. The mixer's format is set before
	 * mixerFrameSize is read from it, and the FIFOs are sized last.
	 */
	void configRealTime() { 
		
	//////////////////////////////////////////////////////////////////////////
		///////////配置新的实时输出,和输入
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
		soundEffect.reset();
		soundEffect.setPitch(0);
		/////////实时输出 ---
		
		mic.setRenderCallback(0, micCallback); 
		
		mic.setRecordException(mRecordException);
		
		mixer1.setOutputStreamFormat(sd_24K);
		// Both of mixer1's buses use mix1Callback; the callback tells them apart by bus index.
		mixer1.setInputBusNumber(2);
		mixer1.setRenderCallback(songBus, mix1Callback); 
		mixer1.setRenderCallback(recordBus, mix1Callback); 
		 
	 
		mixer.setOutputStreamFormat(sd_24K);
		mixer.setInputBusNumber(2);
		
		// Only recordBus gets its callback here; record attaches the songBus callback and clears
		// that bus's input node.
		mixer.setRenderCallback(recordBus, mixCallbackRT);
		mixerFrameSize = mixer.getOutputStreamFormat().getSampleSize();
		 
		mic.setOutputStreamFormat(sd_24K);
		
		mixer.setName("mixer");
		mixer1.setName("mixer1");
		 
		speaker.setOutputStreamFormat(sd_24K);
		speaker.setInputNode(0, mixer1);
	 
		encoder.setInputNode(0,mixer);
		
	
		latency = sd_24K.getByteSize(
				speaker.getLatency()+mic.getLatency());		
		
		// The second assignment replaces the first, so each FIFO is ten times the byte size of one
		// second of 24 kHz audio.
		latency = sd_24K.getByteSize(
				1000);
		
		fifo = new AudioWrapBuffer(latency*10);
		fifo1 = new AudioWrapBuffer(latency*10);
	}
	
	/**
	 * This form stores the record URL, params and checksum, and leaves mAudioUrl, mVideoUrl and
	 * mPushVideo at their defaults.
	 */
	public LiveSongStudio(Song song,boolean isRealTime, String urls, String parms, String checkSum,SongStudioMod mod) {
		super();
		this.song = song;
		this.isRealTime = isRealTime;
		
		//录制时的地址和参数信息
		this.mRecordUrl = urls;
		this.mParams = parms;
		this.mChecksum = checkSum;
		
		if(mod!=null)
			this.mMod = mod;
	 
		configRealTime();
	}
	/**
	 * Real-time recording in Normal mode.
	 */
	public LiveSongStudio(Song song, String urls, String parms, String checkSum) {
		this(song,true, urls, parms, checkSum, SongStudioMod.Normal);
	}

	public void attachPlayView(VideoPlayerInterface playView){
		mPlayView = playView;
	}
	
	/**
	 * Only stores the sizes and quality; initRtmpClient reads them when it builds a video channel,
	 * so a call after record does not reach a running channel.
	 */
	public void initInOutVideo(int w, int h, int ow, int oh, int br, int qua){
		mWidth = w;
		mHeight = h;
		mOutWidth = ow;
		mOutHeight = oh;
		mBitRate = br;
		mQuality = qua;
	}
	
	/**
	 * Same as initInOutVideo, and also forwards the new sizes to the video channel if one is
	 * running.
	 */
	public void updateInOutVideo(int w, int h, int ow, int oh, int br, int qua){
		mWidth = w;
		mHeight = h;
		mOutWidth = ow;
		mOutHeight = oh;
		mBitRate = br;
		mQuality = qua;
		if(null != mVideoInput){
			mVideoInput.updateVideoSize(new VideoSize(mWidth, mHeight), 
					new VideoSize(mOutWidth, mOutHeight), mBitRate, mQuality);
		}
	}
	
	/**
	 * When any size is zero or negative, initRtmpClient skips setInOutSize on the video channel.
	 */
	public boolean isSetInOutSize() {
		return mWidth > 0 && mHeight > 0 && mOutWidth > 0 && mOutHeight > 0;
	}
	

	/**
	 * Read by record: a positive value drops that many milliseconds of mic frames, a negative
	 * value puts that many milliseconds of zero bytes at the front of fifo1 so the voice lags the
	 * song.
	 */
	@Override
	public void setSkipTime(long skipTime) {
		this.skipTime = skipTime;
	}

	/**
	 * For the mic bus while Recording with the multi-process boolean preference set, both mixers
	 * stay at full volume and only the mic node gets the level; otherwise all three nodes get it.
	 */
	@Override
	public void setVolume(int bus, float percent) {
		switch (bus) {
		case recordBus:
			if (status == SongStudioStatus.Recording && Preferences.getBooleanMultiProcess(PlayerFacade.getApplication(),"vivo_karaoke",false)) {
				mixer.setInputVolume(bus, 1);
				mixer1.setInputVolume(bus, 1);
				mic.setInputVolume(bus, percent);
			}else{
				mixer.setInputVolume(bus, percent);
				mixer1.setInputVolume(bus, percent);
				mic.setInputVolume(bus, percent);	
			}			
			break;
		default:
			mixer.setInputVolume(bus, percent);
			mixer1.setInputVolume(bus, percent);
			mic.setInputVolume(bus, percent);
			break;
		}

	}
 
	/**
	 * Reacts only to "headphone" while Recording; the value must be a Boolean, and a null would
	 * throw on unboxing. The mic-to-speaker bus of mixer1 stays open only in real-time mode with
	 * headphones plugged in.
	 */
	@Override
	public void onValueChanged(String key, Object value) {
		//测试耳机插拔时,音量变换
		if(status == SongStudioStatus.Recording)
		{
			if(key.equals("headphone"))
			{
				isHeadPhone = (Boolean) value;
				if (isHeadPhone) {
					mic.changeVoicePlayBack(1);
				} else {

					mic.changeVoicePlayBack(0);
				}
				if (!isRealTime) {

					mixer1.disableBus(recordBus, true);
				} else {

					if (!isHeadPhone) {
						mixer1.disableBus(recordBus, true);
					} else {
						
						mixer1.disableBus(recordBus, false);
					}
				}
			}
		}
	}
 
	@Override
	public void setDelay(long delay, boolean isup) {
	}

	 
	AudioWrapBuffer fifo;
	AudioWrapBuffer fifo1;
	
	/**
	 * Order matters: RTMP channels are built first and a failure returns before status changes or
	 * any node starts. The FIFOs and counters are then reset, the graph is rewired, the decoder
	 * starts, the encoders get their channels, and finally mic and speaker start.
	 */
	@Override
	public void record() { 
		lastPlayTime = 0;
		
		try {
			// On a connection failure nothing starts.
			initRtmpClient();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		status = SongStudioStatus.Recording;
		
		if(!isRealTime)
			mixer1.disableBus(recordBus, true);
		
		fifo.clear();
		fifo1.clear();
		
		
		effect.reset();
		//从0开始计算实际时长
		totalFrame = 0;
		// play points the speaker straight at the decoder, so recording reattaches mixer1 between
		// them.
		mixer1.setInputNode(songBus,decoder);
		speaker.setInputNode(0, mixer1);
		// With no input node, mixer's song bus gets its data only from mixCallbackRT reading fifo.
		mixer.setInputNode(songBus,null);
		 mixer.setRenderCallback(songBus, mixCallbackRT);
		
		decoder.setMod(mMod);
		if(song != null)
			decoder.setDataSource(song.fileURL, sd_24K);
		decoder.reset();
		
		soundEffect.reset();
		decoder.attachEffect(soundEffect);
		if(isSlice)
			decoder.setStartEndTime(sliceBegin,sliceEnd);
		else
			decoder.setStartEndTime(-1, -1);
		decoder.startNode();
		
		// In video mode the combined audio channel is primary and the monitor channel secondary;
		// otherwise the monitor channel is the only output.
		if(null != mAudioInput){
			encoder.setPubChannel(mAudioInput);
			encoder.setPubChannel2(mOnlyAudioInput);
		}else{
			encoder.setPubChannel(mOnlyAudioInput);
		}
		
		if(null != mVideoInput){
			videoencoder.setPubChannel(mVideoInput);
			// Stopping first makes the start a restart even if the node was left running by an
			// earlier session.
			videoencoder.stopNode();
			videoencoder.startNode();
		}
		
		mic.setRecordException(mRecordException);
		//新的开始
		mic.reset();
		
		// Status is Recording here, so enableEffect attaches the effect to the mic; the stub's
		// effect is cleared.
		enableEffect(EffectEnable);
		stub.attachEffect(null);
		if(status!=SongStudioStatus.Previewing && status != SongStudioStatus.Stopped)
		{
			mixer1.setInputNode(recordBus,mic);
			
			//缓存首帧数据，然后在数据合成时丢弃
			if (skipTime > 0) {
				// A positive skip drops roughly skipTime × 24 mic frames; for example, 100 ms
				// gives about 2400 frames at 24 kHz.
				skipFrame = sd_24K.getSamples(skipTime);
			}
			else if(skipTime<0)
				{
					byte[] data = new byte[sd_24K.getByteSize(-skipTime)];
					fifo1.write(data, data.length);
				}
			Logger.error(TAG, "skipTime: "+skipTime);
			// Set before the speaker starts so mix1Callback begins storing mic frames from the
			// first rendered block.
			isReady = true;

			speaker.prepare();
			mic.prepare();
			speaker.startNode();
			// When the speaker reaches its marker, capture ends the same way as a short read in
			// mixCallbackRT.
			speaker.setOnMarkerListen(new OnMarkerListen() {
						@Override
						public void onMarker() {
							if (mic.isRunning)
								mic.syncStop();
				
							speaker.syncStop();
						}
					});
		}
	}

	long lastPlayTime;
	public boolean isPlaying() {
		return speaker.isPlaying();
	}

	 FileOutputStream mFile =null;
	FileOutputStream mFile2 =null;
	FileOutputStream mFile3 = null;
	private void closeFile(FileOutputStream fs)
	{
		if (fs!=null) {
			try {
				fs.close();
			} catch (IOException e) { 
				e.printStackTrace();
			}
		}
	}
	private void closeFile()
	{
		closeFile(mFile);
	 	closeFile(mFile2);
		closeFile(mFile3);
	}
	/**
	 * The status is read once so all the stop steps follow the state at entry. Recording and
	 * Paused stop every node and the RTMP channels; encoder.stop gets 1 for a normal stop and 0
	 * for an immediate one. Only an immediate stop sets Stopped here; otherwise the finish
	 * listener does that when the nodes report.
	 */
	private void stop(boolean isImmediate) {

		Logger.error("SongStudio2","status " + String.valueOf(status) + " imstop " + isImmediate );
		SongStudioStatus s = status;
		closeFile();
		switch (s) {
            case Previewing:
                speaker.stopNode();
                decoder.stopNode();
                break;
            case Recording:
            case Paused:
                speaker.stopNode();
                decoder.stopNode();

                mic.setRecordException(null);
                mic.stopNode();
                if (!isImmediate) {
                    encoder.stop(1);
                } else {
                    encoder.stop(0);
                }
                videoencoder.stopNode();
                stopRtmpClient();
                break;
        }

        if (isImmediate) {
            status = SongStudioStatus.Stopped;
        } else {
            mRecordException = null;
        }
	}
 

	@Override
	public void stop() {
		 stop(false);
	}

	/**
	 * Stops at once, swaps in a new reverb effect, then records again; record attaches the new
	 * effect if effects are enabled.
	 */
	@Override
	public void retry() {
		stop(true);
		effect = new AudioEffect();
		effect.attachEffect("reverb");
		record();
	}

	/**
	 * Before any mic frame is counted it reports the decoder's length in seconds as milliseconds;
	 * afterwards it converts counted frames, so 48000 frames give 2000 ms.
	 */
	@Override
	public long getDuration() {
		 if(totalFrame == 0)
		 {
			 return (long) (decoder.getDuration()*1000);
		 }
		 return sd_24K.getMillsByFrame(totalFrame);
	}

	public void setSongEndListener(FFAudioDecoder.OnSongEndListener mOnSongEndListener) {
		if (decoder != null) {
			decoder.setSongEndListener(mOnSongEndListener);
		}
	}
	private boolean mPushVideo = false;
	//for rtmp client
	public String mRecordUrl = null;
	public String mParams = null;
	public String mChecksum = null;
	//用户链接
	public String mAudioUrl = null;
	public String mVideoUrl = null;
	private PubInterface mAudioInput = null;
	private PubInterface mVideoInput = null;
	private PubInterface mOnlyAudioInput = null;
	private boolean EffectEnable = false;
	
	/**
	 * Crops a dstWidth × dstHeight window from the top of a YUV420 frame with one interleaved
	 * chroma plane, shifted right by x percent of srcWidth, then rotates for 90 and 270. The
	 * source must be at least dstHeight rows tall and wide enough for offset plus dstWidth, or
	 * arraycopy throws.
	 */
	private byte[] cutYUV420(byte[] src, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight, int dorientation, long x) {
		int ssizeY = srcWidth * srcHeight;
		int dsizeY = dstWidth * dstHeight;
		byte[] dst = new byte[(int) (1.5 * dsizeY)];
		int dxoffset = (int) (srcWidth * x / 100);
		// For 180 and 270 the offset is measured from the right edge, clamped at 0: srcWidth 640,
		// x 10 gives 64, then 640 - 360 - 64 = 216.
		if (180 == dorientation || 270 == dorientation) {
			dxoffset = srcWidth - dstWidth - dxoffset <0?0: srcWidth - dstWidth - dxoffset;
		}
		for (int row = 0; row < dstHeight; row++) {
			System.arraycopy(src, row * srcWidth + dxoffset, dst, row
					* dstWidth, dstWidth); // Y
		}
		// The chroma plane has half as many rows as Y but each row is a full width of interleaved
		// samples, so dstWidth bytes are copied per row.
		for (int row = 0; row < dstHeight / 2; row++) {
			System.arraycopy(src, row * srcWidth + ssizeY + dxoffset, dst, row
					* dstWidth + dsizeY, dstWidth); // UV
		}
		switch (dorientation) {
		case 0:
			break;
		case 90:
			dst = YuvUtils.rotateYuv90(dst, dstWidth, dstHeight);
			break;
		case 180:
			 
			break;
		case 270:
			dst = YuvUtils.rotateYuv270(dst, dstWidth, dstHeight);
			break;
		default:
			break;
		}
		return dst;
	}
	/**
	 * Always crops to 360 × 480.
	 */
	private byte[] processVideoData(byte[] src, int sw, int sh, int dorientation, long cp){
		return cutYUV420(src, sw, sh, 360 , 480,  dorientation, cp);
	}
	/**
	 * Acts only while Recording with video publishing on. Unprocessed frames are cropped and
	 * rotated; pre-processed ones are copied as size bytes. A frame is sent only if the speaker
	 * clock has moved more than MIN_DELAY_TIME since the last sent frame, but the preview view
	 * gets every frame.
	 */
	public void pushVideoData(byte[] vbuffer, int size, int w, int h, int dorientation, long cp, boolean isDealData){
		//实时音频，实时视频
		if(mPushVideo && null != videoencoder && status == SongStudioStatus.Recording)
		{
			byte[] dst = new byte[size];
			if(!isDealData){
				dst = processVideoData(vbuffer, w, h, 
						dorientation , cp);
			}else{
				System.arraycopy(vbuffer, 0, dst, 0, size);
			}
			long curms = getTotalPlaybackTime();
			// With a 42 ms gap this caps sending near 23 frames per second; record resets
			// lastPlayTime to 0 so the first frame of a session is sent.
			if (curms - lastPlayTime > MIN_DELAY_TIME) {
				Logger.error("SongStudio2", "push video: " +curms);
				videoencoder.pushVideo(dst, curms, isDealData);
				lastPlayTime = curms;
			} else {
				Logger.error("SongStudio2", "drop video: " +curms);
			}
			if(null != mPlayView){
				mPlayView.drawFrame(480, 360, dst);
				}
		}
	}

	@Override
	public long getCurrentPlaybackTime() {
		long time = speaker.getCurrentPlaybackTime();
		return time;
	}

	@Override
	public long getTotalPlaybackTime() {
		return speaker.getTotalPlaybackTime();
	}

	@Override
	public boolean isWritingByteBuffer() {

		return false;
	}
	
	@Override
	public void saveBuffer() {
		 
	}

	public long getSongRosLength() {
		return 0;
	}
 
	public long getSongRosPointer() {
		 
		return 0;
	}

	public long getRecordRosLength() {
		return 0;
	}

	public long getRecordRosPointer() {
		return 0;
	}

	public long getMillsByByte(long byteoffset) {
		return sd_24K.getMillsByByte(byteoffset);
	}
	
	public double getSavingProgress()
	{
		 
		return sd_24K.getMillsByFrame(savedFrame)/1000.0;
	}

	public void seek(double sec)
	{
		 
		decoder.seek(sec);
	}

	@Override
	public boolean isSinging() { 
		return false;
	}
	
	
	/**
	 * While Previewing or Saving the effect goes on the stub, otherwise on the mic. The flag is
	 * stored so record can reapply it, and the mic's own switch is always updated.
	 */
	public void enableEffect(boolean enable)
	{
		AudioNode node ;
		switch (status) {
		case Previewing:
		case Saving:
			node = stub;
			break;
	 
		default:
            node = mic;
			break;
		}
		EffectEnable = enable;
		if(enable)
			node.attachEffect(effect);
		else
			node.attachEffect(null);
		mic.enableEffect(enable);
	}
 
	@Override
	public void setEffectByName(int effectParam) {
		// Value 4 switches effects off; any other value enables them and passes the same parameter
		// to both the shared effect and the mic.
		if(effectParam==4) //关闭音效
		{
			enableEffect(false);
		}
		else
		{
			enableEffect(true);
			effect.setEffectParam(effectParam);
			mic.setEffectParam(effectParam);
			Logger.error("rtmpdevsetEffectParam", "setEffectParam: " + effectParam);
		}
	}

	@Override
	public void setPitch(int semitone) {
		if(soundEffect!=null)
			soundEffect.setPitch(semitone);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void setEffectEnable(boolean enable) {
		enableEffect(enable);
	}
	
	public void prepareForPlay()
	{
		speaker.prepare();
		 
		decoder.prepare();
	}
	
	/**
	 * Preview path: the decoder feeds the speaker directly, bypassing both mixers and FIFOs, which
	 * is why the finish listener waits for only two nodes.
	 */
	public void play(String url)
	{
		status = SongStudioStatus.Previewing;
		decoder.prepare();
		 
		decoder.setDataSource(url, sd_24K);
		speaker.setOutputStreamFormat(sd_24K);
		speaker.setInputNode(0,decoder);
		speaker.prepare();
		
		decoder.startNode();
		speaker.startNode();
	}
	
	/**
	 * Builds RTMP clients from mAudioUrl and mVideoUrl; in each split, part 0 opens the Client and
	 * part 1 names the NetStream. Throws before registering anything when mAudioUrl gives fewer
	 * than two parts. Existing channels are stopped and replaced, the new channels are started,
	 * then the manager.
	 */
	public void initRtmpClient() throws Exception{
		boolean video = mPushVideo;
		String[] urls = URLUtils.splitPath(mAudioUrl);
		String[] pushAudioUrls = URLUtils.splitPath(mVideoUrl);
		String[] pushVideoUrls = URLUtils.splitPath(mVideoUrl);
		
		if(null == urls || urls.length < 2){
			throw new Exception();
		}
		// Monitor audio is always built, with sid 2 and cid 3.
		AudioPubChannel monitorAudioChannel = new AudioPubChannel(urls[0], null);
		boolean realTime = true;
		monitorAudioChannel.setSid(2);
		monitorAudioChannel.setCid(3);
		NetStream monitorAudioStream = new NetStream(urls[1], monitorAudioChannel, null, realTime);
		monitorAudioStream.setSid(2);
		Client monitorAudioClient = new Client(urls[0], null);
		monitorAudioClient.setCid(3);
		monitorAudioClient.addStream(monitorAudioStream);
		
		Client audioClient = null;
		AudioPubChannel audioChannel = null;
		Client videoClient = null;
		VideoPubChannel videoChannel = null;
		NetStream audioStream = null;
		NetStream videoStream = null;
		if(video){
			// The returned type picks the layout: ONE_STREAM carries audio and video on one
			// stream, ONE_CLIENT puts two streams on one client, TWO_CLIENT gives video its own
			// client with cid 3, and ERROR sends audio only.
			RtmpClientManager2.RTMP_TYPE type = RtmpClientManager2.processURLS(pushAudioUrls, pushVideoUrls);
			Logger.error("rtmpdev", "initRtmpClient processURLS type: "+type);
			audioChannel = new AudioPubChannel(pushAudioUrls[0], null);
			audioChannel.setSid(2);
			audioChannel.setCid(2);
			switch(type){
			case ONE_STREAM:
				if(video){
					videoChannel = new VideoPubChannel(pushVideoUrls[1], null);
					videoChannel.setSid(2);
					videoChannel.setCid(2);
					videoChannel.setOutQuality(mBitRate, mQuality);
					if(isSetInOutSize()){
						videoChannel.setInOutSize(mWidth, mHeight, mOutWidth, mOutHeight);
					}
				}
				audioStream = new NetStream(pushAudioUrls[1], audioChannel, videoChannel, realTime);
				audioStream.setSid(2);
				audioClient = new Client(pushAudioUrls[0], null);
				audioClient.setCid(2);
				audioClient.addStream(audioStream);
				break;
			case ONE_CLIENT: 
				if(video){
					videoChannel = new VideoPubChannel(pushVideoUrls[1], null);
					videoChannel.setSid(3);
					videoChannel.setCid(2);
					videoChannel.setOutQuality(mBitRate, mQuality);
					if(isSetInOutSize()){
						videoChannel.setInOutSize(mWidth, mHeight, mOutWidth, mOutHeight);
					}
					videoStream = new NetStream(pushVideoUrls[1], null, videoChannel, realTime);
					videoStream.setSid(3);
					
				}
				audioStream = new NetStream(pushAudioUrls[1], audioChannel, null, realTime);
				audioClient = new Client(pushAudioUrls[0], null);
				audioStream.setSid(2);
				audioClient.setCid(2);
				audioClient.addStream(audioStream);
				audioClient.addStream(videoStream);
				break;
			case TWO_CLIENT:
				if(video){
					videoChannel = new VideoPubChannel(pushVideoUrls[1], null);
					videoChannel.setSid(2);
					videoChannel.setCid(3);
					videoChannel.setOutQuality(mBitRate, mQuality);
					if(isSetInOutSize()){
						videoChannel.setInOutSize(mWidth, mHeight, mOutWidth, mOutHeight);
					}
					videoStream = new NetStream(pushVideoUrls[1], null, videoChannel, realTime);
					videoClient = new Client(pushVideoUrls[0], null);
					videoStream.setSid(2);
					videoClient.setCid(3);
					videoClient.addStream(videoStream);
					
				}
				audioStream = new NetStream(pushAudioUrls[1], audioChannel, null, realTime);
				audioClient = new Client(pushAudioUrls[0], null);
				audioStream.setSid(2);
				audioClient.setCid(2);
				audioClient.addStream(audioStream);
				break;
			case ERROR:
				audioStream = new NetStream(pushAudioUrls[1], audioChannel, null, realTime);
				audioStream.setSid(2);
				audioClient = new Client(pushAudioUrls[0], null);
				audioClient.setCid(2);
				audioClient.addStream(audioStream);
				break;
			default:
				videoClient = null;
				audioClient = null;
				videoChannel = null;
				break;
		}
		}
		RtmpClientManager2 mRtmpClientManager = 
				RtmpClientManager2.getInstance();
		if(null != audioClient){
			Logger.error("rtmpdev", "audio client cid: "+audioClient.cid);
			Logger.error("rtmpdev", "audio url 0: "+pushAudioUrls[0]);
			Logger.error("rtmpdev", "audio url 1: "+pushAudioUrls[1]);
			mRtmpClientManager.addClient(audioClient);
		}
		if(null != videoClient){
			Logger.error("rtmpdev", "video client cid: "+videoClient.cid);
			Logger.error("rtmpdev", "video url 0: "+pushVideoUrls[0]);
			Logger.error("rtmpdev", "video url 1: "+pushVideoUrls[1]);
			mRtmpClientManager.addClient(videoClient);
		}
		if(null != monitorAudioClient){
			Logger.error("rtmpdev", "audio client cid: "+monitorAudioClient.cid);
			Logger.error("rtmpdev", "audio url 0: "+urls[0]);
			Logger.error("rtmpdev", "audio url 1: "+urls[1]);
			mRtmpClientManager.addClient(monitorAudioClient);
		}
		
		if(null != audioChannel){
			Logger.error("rtmpdev", "audiochannel sid: "+audioChannel.getSid()+"; cid: "+audioChannel.getCid());
			if(null != mAudioInput){
				mAudioInput.stop();
				mAudioInput = null;
			}
			mAudioInput = audioChannel;
			audioChannel.startChannel();
		}
		if(null != videoChannel){
			Logger.error("rtmpdev", "videochannel sid: "+videoChannel.getSid()+"; cid: "+videoChannel.getCid());
			if(null != mVideoInput){
				mVideoInput.stop();
				mVideoInput = null;
			}
			mVideoInput = videoChannel;
			videoChannel.startChannel();
		}
		
		if(null != monitorAudioChannel){
			Logger.error("rtmpdev", "onlyaudiochannel sid: "+monitorAudioChannel.getSid()+"; cid: "+monitorAudioChannel.getCid());
			if(null != mOnlyAudioInput){
				mOnlyAudioInput.stop();
				mOnlyAudioInput = null;
			}
			mOnlyAudioInput = monitorAudioChannel;
			monitorAudioChannel.startChannel();
		}
		mRtmpClientManager.startManager();
	} 
	
	/**
	 * Stops all three channels and drops them, then closes connections 2 and 3, the cid values
	 * given to clients in initRtmpClient.
	 */
	public void stopRtmpClient(){
		if(null != mAudioInput){
			mAudioInput.stop();
			mAudioInput = null;
		}
		if(null != mVideoInput){
			mVideoInput.stop();
			mVideoInput = null;
		}
		if(null != mOnlyAudioInput){
			mOnlyAudioInput.stop();
			mOnlyAudioInput = null;
		}
		RtmpClientManager2.getInstance().stopConnect(2);
		RtmpClientManager2.getInstance().stopConnect(3);
		Logger.error("rtmpdev", "stopRtmpClient");
	}
	
	

	FileOutputStream fos =null;
	/**
	 * Minimum gap in milliseconds between video frames sent by pushVideoData.
	 */
	private static long MIN_DELAY_TIME = 42;
	public String recordFifoFileURL = StorageUtil.getCacheRoot()+"/recorFifo.mp4";
 
	File outputFile = new File(recordFifoFileURL);
}
