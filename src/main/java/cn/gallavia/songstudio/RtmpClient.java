/*
 * Holds the state shared by the live and local publishers. It keeps the current audio, audio-only
 * and video inputs, the video size and quality, and a pause flag. It forwards mixed audio to any
 * connected audio input and sends video frames through an encoder bound to mVideoInput. Subclasses
 * fill the input fields in initRtmpClient and clear them in stopRtmpClient.
 */
package cn.gallavia.songstudio;

import cn.banshenggua.gallavia.rtmpclient.PubInterface;
import cn.banshenggua.gallavia.rtmpclient.VideoSize;

import com.garretra.songstudio.RtmpClientVideoEncoder;

public abstract class RtmpClient implements MixDataThread.PutMixData{

	private static String TAG = "RtmpClient";
	protected PubInterface mOnlyAudioInput = null;
	protected PubInterface mAudioInput = null;
	protected PubInterface mVideoInput = null;
	private boolean isPause = false;
	protected int mBitRate = -1;
	protected int mQuality = 0;
	
	private RtmpClientVideoEncoder videoencoder = new RtmpClientVideoEncoder(false);
	protected int mWidth = 0;
	protected int mHeight = 0;
	protected int mOutWidth = 0;
	protected int mOutHeight = 0;
	public RtmpClient(){
		
	}
	
	/**
	 * Only stores the values; they reach a channel when a subclass's initRtmpClient reads them.
	 */
	public void initInOutVideo(int w, int h, int outw, int outh, int bitRate, int quality){
		mWidth = w;
		mHeight = h;
		mOutWidth = outw;
		mOutHeight = outh;
		mBitRate = bitRate;
		mQuality = quality;
	}

	/**
	 * Unlike initInOutVideo, this also resizes a video input that is already running.
	 */
	public void updateInOutVideo(int w, int h, int outw, int outh, int bitRate, int quality){
		mWidth = w;
		mHeight = h;
		mOutWidth = outw;
		mOutHeight = outh;
		mBitRate = bitRate;
		mQuality = quality;
		if (mVideoInput != null){
			mVideoInput.updateVideoSize(new VideoSize(w, h), new VideoSize(outw, outh), bitRate, quality);
		}

	}
	
	/**
	 * True only when all four sizes are positive; for example, 1280x720 in with 0x0 out gives
	 * false, so channels keep their own size.
	 */
	public boolean isSetInOutSize(){
		if (mWidth > 0 && mHeight > 0 && mOutWidth > 0 && mOutHeight > 0){
			return true;
		}
		return false;
	}

	@Override
	public int putMixData(byte[] buffer, int len) {
		if (mAudioInput != null && mAudioInput.isConnected()){
			if (len > 0){
				mAudioInput.pushdata(buffer, len);
			}
		}
		if (mOnlyAudioInput != null && mOnlyAudioInput.isConnected() ){
			if (len > 0){
				mOnlyAudioInput.pushdata(buffer, len);
			}
		}
		return len;
	}
	
	
	/**
	 * Binds the encoder to the current video input, so it must be called after initRtmpClient;
	 * without a video input it does nothing.
	 */
	public void startVideoNode(){
		  if (videoencoder != null && mVideoInput != null ){
	  			videoencoder.setPubChannel(mVideoInput);
	  			videoencoder.startNode();
	  		  }
	}
	
	public void stopVideoNode(){
		if (videoencoder != null ){
			videoencoder.stopNode();
			
		}
	}
	
	public void pushVideo(byte[] data, long pts, boolean isKeyFrame){
		
		// Frames arriving while paused are dropped, not queued.
		if ((videoencoder != null && !isPause)){
		   videoencoder.pushVideo(data, pts, isKeyFrame);
		}
	}
	
	public void pausePush(){
		isPause = true;
	}
	
	public void resumePush(){
		isPause = false;
	}
	
	public abstract void initRtmpClient(boolean withStartFile) throws Exception;
	public abstract void stopRtmpClient();
}
