/*
 * Records audio and video to a local file instead of a server. It creates "local" audio and video
 * channels on stream and connection id 2, binds each to the RtmpClientManager2 singleton, stores
 * it in the inherited input field and starts it, then starts the manager. Recording to mSaveFile
 * begins either during init or through a later startLocalFile call.
 */
package cn.gallavia.songstudio;

import cn.banshenggua.gallavia.rtmpclient.LocalAudioPubChannel;
import cn.banshenggua.gallavia.rtmpclient.LocalVideoPubChannel;
import cn.banshenggua.gallavia.rtmpclient.RtmpClientManager2;

import com.gallavia.ksing.utils.Logger;

public class LocalRtmpClient extends RtmpClient{
	public String mSaveFile = null;
	public LocalRtmpClient(String savefile){
		mSaveFile = savefile;
	}
	@Override
	public void initRtmpClient(boolean withStartFile) throws Exception {
		LocalAudioPubChannel localaudiochannel = new LocalAudioPubChannel("local", null);
		localaudiochannel.setSid(2);
		localaudiochannel.setCid(2);
		LocalVideoPubChannel localvideochannel = new LocalVideoPubChannel("local", null);
		// Bit rate -1 and quality 0 match the base class defaults for mBitRate and mQuality.
		localvideochannel.setOutQuality(-1, 0);
		localvideochannel.setSid(2);
		localvideochannel.setCid(2);
		RtmpClientManager2 manager = RtmpClientManager2.getInstance();
		if (localaudiochannel != null ){
    		Logger.error("luolei", "audiochannel sid: " + localaudiochannel.getSid() + "; cid: " + localaudiochannel.getCid());
    		if (mAudioInput != null){
				mAudioInput.stop();
				mAudioInput = null;
			}
    		// The channel is bound to the manager before it starts, so its first data has
    		// somewhere to go.
    		localaudiochannel.updateManager(manager);
    		mAudioInput = localaudiochannel;
    		localaudiochannel.startChannel();
    	}
    	if (localvideochannel != null ){
    		Logger.error("luolei", "videochannel sid: " + localvideochannel.getSid() + "; cid: " + localvideochannel.getCid());
    		if (mVideoInput != null){
				mVideoInput.stop();
				mVideoInput = null;
			}
    		localvideochannel.updateManager(manager);
    		mVideoInput = localvideochannel;
    		localvideochannel.startChannel();
    	}
    	manager.startManager();
    	if (withStartFile){
    		startLocalFile();
    	}
	}
	/**
	 * Clears any pause first so frames pushed through pushVideo reach the encoder, then passes the
	 * stored input and output sizes to the manager.
	 */
	public void startLocalFile(){
		RtmpClientManager2 manager = RtmpClientManager2.getInstance();
		resumePush();
		Logger.error("RtmpClientVideoEncoder", "startLocalFile");
		manager.startLocalFile(mSaveFile, mWidth, mHeight, mOutWidth, mOutHeight,false,0);
	}
	@Override
	public void stopRtmpClient() {
		if (mAudioInput != null){
			mAudioInput.stop();
			mAudioInput = null;
		}
		if (mVideoInput != null){
			mVideoInput.stop();
			mVideoInput = null;
		}
		// Stops connections with -1, then stops the file recording.
		RtmpClientManager2.getInstance().stopConnect(-1);
		RtmpClientManager2.getInstance().stopLocalFile();
		Logger.error("luolei", "stopRtmpClient");
	}

}
