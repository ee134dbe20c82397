/*
 * Sets up live RTMP publishing. It always builds an audio-only client from mAudioUrl. When video
 * pushing is on, it also builds a second audio client, arranged with or without a video stream
 * according to the type RtmpClientManager2.processURLS picks for the split video URL. Clients are
 * registered with the shared RtmpClientManager2 singleton. Each channel then replaces the matching
 * inherited input field and is started, and the manager is started last. Mixed audio reaches the
 * channels through RtmpClient.putMixData, video goes through the base class encoder, and
 * stopRtmpClient stops all three inputs and the connections with ids 2 and 3.
 */
package cn.gallavia.songstudio;

import cn.banshenggua.gallavia.rtmpclient.AudioPubChannel;
import cn.banshenggua.gallavia.rtmpclient.Client;
import cn.banshenggua.gallavia.rtmpclient.NetStream;
import cn.banshenggua.gallavia.rtmpclient.RtmpClientManager2;
import cn.banshenggua.gallavia.rtmpclient.VideoPubChannel;

import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.URLUtils;

public class LiveRtmpClient extends RtmpClient{

	/**
	 * Publish targets given at construction, split by URLUtils.splitPath when initRtmpClient runs;
	 * part 0 goes to the Client and channel, part 1 to the NetStream.
	 */
	public String mAudioUrl = null;
	public String mVideoUrl = null;
	/**
	 * When false, initRtmpClient builds only the audio-only client and skips the whole layout
	 * switch.
	 */
	private boolean mPushVideo = false;
	
	public LiveRtmpClient(String audioUrl, String videoUrl, boolean pushVideo){
		mAudioUrl = audioUrl;
		mVideoUrl = videoUrl;
		mPushVideo = pushVideo;
	}
	/**
	 * Throws before registering anything when mAudioUrl splits to null or fewer than two parts;
	 * withStartFile is not read here. Video size and quality come from initInOutVideo or
	 * updateInOutVideo, so one of those must run first for a new video channel to use them.
	 */
	@Override
	public void initRtmpClient(boolean withStartFile) throws Exception {
		String []onlyaudiourls = null;
		Client monlyaudioclient = null;
		AudioPubChannel monlyaudiochannel = null;
		Client mvideoclient = null;
		Client maudioclient = null;
		VideoPubChannel mvideochannel = null;
		AudioPubChannel maudiochannel = null;
		RtmpClientManager2.RTMP_TYPE type = RtmpClientManager2.RTMP_TYPE.ERROR;
		boolean pushVideo = mPushVideo;
		onlyaudiourls = URLUtils.splitPath(mAudioUrl);
		// Both arrays are split from mVideoUrl, so the second audio stream and the video stream
		// use its parts; mAudioUrl feeds only the audio-only client.
		String []audiourls = URLUtils.splitPath(mVideoUrl);
		String []videourls = URLUtils.splitPath(mVideoUrl);
		Logger.error("luolei", "audiourl: " + mAudioUrl + "; videourl: " + mVideoUrl);
		Logger.error("luolei", "onlyaudiourls: " + onlyaudiourls + "; monlyaudiourls.length: " + (onlyaudiourls == null ? "null" : String.valueOf(onlyaudiourls.length)));
		if (onlyaudiourls == null || onlyaudiourls.length < 2){
			
			throw new Exception();
		}
		else 
		{
			// Audio-only publisher: stream id 2 on connection id 3, which stopRtmpClient closes
			// through stopConnect(3).
			monlyaudiochannel = new AudioPubChannel(onlyaudiourls[0], null);
			monlyaudiochannel.setSid(2);
			monlyaudiochannel.setCid(3);
			NetStream onlyaudiostream = new NetStream(onlyaudiourls[1],monlyaudiochannel, null,true); 
			onlyaudiostream.setSid(2);
			monlyaudioclient = new Client(onlyaudiourls[0],null);
			monlyaudioclient.setCid(3);
			monlyaudioclient.addStream(onlyaudiostream);
		}
		// The layout type decides whether audio and video share one connection with two streams,
		// use two connections, or travel in one stream.
		type = RtmpClientManager2.processURLS(audiourls, videourls);
		Logger.error("luolei", "initRtmpClient processURLS type: " + type);
		
		if (pushVideo){
			type = RtmpClientManager2.processURLS(audiourls, videourls);
			Logger.error("luolei", "initRtmpClient processURLS type: " + type);
			// Audio channel for the mixed publish, on connection id 2 in every layout.
			maudiochannel = new AudioPubChannel(audiourls[0], null);
			maudiochannel.setSid(2);
			maudiochannel.setCid(2);
			switch (type) {
			// Shared connection: audio is stream 2 and video is stream 3; the video input and
			// output size is set only when all four dimensions are positive.
			case ONE_CLIENT: {
				// 一个会话，两个流
				NetStream videostream = null;
				if (pushVideo){
					mvideochannel = new VideoPubChannel(videourls[1], null);
					mvideochannel.setSid(3);
					mvideochannel.setCid(2);
					mvideochannel.setOutQuality(mBitRate, mQuality);
					if (isSetInOutSize()){
						mvideochannel.setInOutSize(mWidth, mHeight, mOutWidth, mOutHeight);
					}
					videostream = new NetStream(videourls[1], null, mvideochannel,true);
					videostream.setSid(3);
				}
				NetStream audiostream = new NetStream(audiourls[1], maudiochannel, null,true);
				maudioclient = new Client(audiourls[0], null);
			
				audiostream.setSid(2);
				maudioclient.setCid(2);
				maudioclient.addStream(audiostream);
				maudioclient.addStream(videostream);
			}
				break;
			// Separate connections: video goes on connection id 3 as stream 2, and audio on
			// connection id 2.
			case TWO_CLIENT: {
				// 两个会话，各一个流
				if (pushVideo){
					mvideochannel = new VideoPubChannel(videourls[1], null);
					mvideochannel.setSid(2);
					mvideochannel.setCid(3);
					mvideochannel.setOutQuality(mBitRate, mQuality);
					if (isSetInOutSize()){
						mvideochannel.setInOutSize(mWidth, mHeight, mOutWidth, mOutHeight);
					}
					NetStream videostream = new NetStream(videourls[1], null, mvideochannel,true);
					mvideoclient = new Client(videourls[0], null);
					
					videostream.setSid(2);
					mvideoclient.setCid(3);;
					mvideoclient.addStream(videostream);
				}
				NetStream audiostream = new NetStream(audiourls[1], maudiochannel, null,true);
				maudioclient = new Client(audiourls[0], null);
				
				audiostream.setSid(2);
				maudioclient.setCid(2);
				maudioclient.addStream(audiostream);

			}
				break;
			// A single NetStream carries both channels, so the video channel is handed to the
			// audio stream instead of getting a stream of its own.
			case ONE_STREAM: {
				// 一个会话，一个流
				if (pushVideo){
					mvideochannel = new VideoPubChannel(videourls[1], null);
					mvideochannel.setSid(2);
					mvideochannel.setCid(2);
					mvideochannel.setOutQuality(mBitRate, mQuality);
					if (isSetInOutSize()){
						mvideochannel.setInOutSize(mWidth, mHeight, mOutWidth, mOutHeight);
					}
				}
				NetStream audiostream = new NetStream(audiourls[1], maudiochannel, mvideochannel,true);
				maudioclient = new Client(audiourls[0], null);
			
				audiostream.setSid(2);
				maudioclient.setCid(2);
				maudioclient.addStream(audiostream); 

			}
				break;
			// Unrecognised layout: audio is still published, but no video channel is created.
			case ERROR: {
				NetStream audiostream = new NetStream(audiourls[1], maudiochannel, null,true);
				maudioclient = new Client(audiourls[0], null);
				
				audiostream.setSid(2);
				maudioclient.setCid(2);
				maudioclient.addStream(audiostream); 

			}
				break;
			default:
				break;
			
			}
		}
    	// Clients are added before any channel starts, and startManager runs only after every
    	// channel has been started.
    	RtmpClientManager2 manager = RtmpClientManager2.getInstance();
    	if (maudioclient != null){
    		Logger.error("luolei", "audio client cid: " + maudioclient.cid);
    		Logger.error("luolei", "audio url 0: " + audiourls[0]);
    		Logger.error("luolei", "audio url 1: " + audiourls[1]);
    		manager.addClient(maudioclient);
    	}
    	if (mvideoclient != null){
    		Logger.error("luolei", "video client cid: " + mvideoclient.cid);
    		Logger.error("luolei", "video url 0: " + videourls[0]);
    		Logger.error("luolei", "video url 1: " + videourls[1]);
    		manager.addClient(mvideoclient);
    	}
    	
    	if (monlyaudioclient != null){
    		Logger.error("luolei", "audio client cid: " + monlyaudioclient.cid);
    		Logger.error("luolei", "audio url 0: " + onlyaudiourls[0]);
    		Logger.error("luolei", "audio url 1: " + onlyaudiourls[1]);
    		manager.addClient(monlyaudioclient);
    	}
    		
    	// Each new channel replaces the matching inherited input, stopping the old one first so a
    	// repeated init does not leave two publishers running.
    	if (maudiochannel != null ){
    		Logger.error("luolei", "audiochannel sid: " + maudiochannel.getSid() + "; cid: " + maudiochannel.getCid());
    		if (mAudioInput != null){
				mAudioInput.stop();
				mAudioInput = null;
			}
    		mAudioInput = maudiochannel;
    		maudiochannel.startChannel();
    	}
    	if (mvideochannel != null ){
    		Logger.error("luolei", "videochannel sid: " + mvideochannel.getSid() + "; cid: " + mvideochannel.getCid());
    		if (mVideoInput != null){
				mVideoInput.stop();
				mVideoInput = null;
			}
    		mVideoInput = mvideochannel;
    		mvideochannel.startChannel();
    	}
    	
    	if (monlyaudiochannel != null ){
    		Logger.error("luolei", "onlyaudiochannel sid: " + monlyaudiochannel.getSid() + "; cid: " + monlyaudiochannel.getCid());
    		if (mOnlyAudioInput != null){
				mOnlyAudioInput.stop();
				mOnlyAudioInput = null;
			}
    		mOnlyAudioInput = monlyaudiochannel;
    		monlyaudiochannel.startChannel();
    	}
    	manager.startManager();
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
		if (mOnlyAudioInput != null){
			mOnlyAudioInput.stop();
			mOnlyAudioInput = null;
		}
		
		RtmpClientManager2.getInstance().stopConnect(2);
		RtmpClientManager2.getInstance().stopConnect(3);
		Logger.error("luolei", "stopRtmpClient");
	}

}
