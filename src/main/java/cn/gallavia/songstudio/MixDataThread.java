/*
 * Runs a background copy loop that pulls up to 4096 bytes per pass from a GetMixData source and
 * hands any non-empty result to a PutMixData sink. The thread is created in the constructor, so
 * start can be called only once per instance, because Thread.start throws on a second call. stop
 * sets the volatile flag and joins, returning once the current pass, including its sleeps, has
 * finished.
 */
package cn.gallavia.songstudio;

import com.gallavia.ksing.utils.Logger;

public class MixDataThread implements Runnable {

	private static String TAG = "MixDataThread";
	public interface GetMixData{
		/**
		 * 
		 * @param buffer
		 * @param maxLen
		 * @return  return real data len, not had data return 0
		 */
		public int getMixData(byte[] buffer, int maxLen);
	}
	public interface PutMixData{
		public int putMixData(byte[] buffer, int len);
	}
	
	GetMixData mGetMixData = null;
	PutMixData mPutMixData = null;
	volatile boolean isStoped = false;
	int mSleepTime = 0;
	
	public MixDataThread(GetMixData getmix, PutMixData putmix, int sleep){
		mGetMixData = getmix;
		mPutMixData = putmix;
		mSleepTime = sleep;
		mThread = new Thread(this);
	}
	private Thread mThread = null;
	
	@Override
	public void run() {
		byte[] data = new byte[4096];
		int len = 0;
		
		Logger.error(TAG, "start begin run");
		while (!isStoped) {
			len = 0;
			// With no source the loop sleeps 200 ms per pass rather than spinning; the extra
			// mSleepTime delay below still applies.
			if (mGetMixData != null){
				len = mGetMixData.getMixData(data, data.length);
				if (len > 0){
					if (mPutMixData != null){
						mPutMixData.putMixData(data, len);
					}
				}
			}
			else{
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (mSleepTime > 0){
				try {
					Thread.sleep(mSleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		Logger.error(TAG, "run exit");
	}

	public void start(){
		
		isStoped = false;
		Logger.error(TAG, "call start");
		mThread.start();
		
	}
	
	public void stop(){
		isStoped = true;
		Logger.error(TAG, "call stop");
		try {
			mThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Logger.error(TAG, "stop end");
	}
}
