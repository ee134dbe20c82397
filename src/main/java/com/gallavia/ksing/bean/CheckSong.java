/*
 * Checks whether a song is ready to record and reports the outcome through a CheckSongListener.
 * Check rejects input without a uid and accepts local songs at once. Otherwise it starts a
 * CheckDownloadTask, which looks up the stored download record off the main thread. It then
 * compares the accompaniment file and, when present, the original-song file against their recorded
 * sizes. Matching files lead to CheckOk, after GetAudioFile extracts an audio track for video
 * invites. Any mismatch goes to downloadSong, which reports BeginDownload. Results are stored in
 * checkedSong, which the background tasks share and getRecordSong exposes.
 */
package com.gallavia.ksing.bean;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.banshenggua.gallavia.rtmpclient.Mp4Merge;

import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.StorageUtil;

import java.io.File;

public class CheckSong {
	public final static String TAG = CheckSong.class.getSimpleName();
	/**
	 * Error kinds passed to CheckError; only Input_Error is raised by the code here.
	 */
	public enum Error {
		Net_Error,
		File_Error,
		Input_Error
	}

	/**
	 * Every CheckOk call made here passes 0, or the ret that a GetAudioFile was built with.
	 */
	public interface CheckSongListener {
		void CheckError(Error error);
		void BeginDownload();
		void Downloading(int progress);
		void CheckOk(int ret);
		void ShouldUpdate();
	}

	private Song banzouSong;
	private Song inputSong;
	private Song downloadSong;
	/**
	 * Cleared at the start of each Check; it stays null after a failed song-info lookup.
	 */
	Song checkedSong;
	Song updateSongInfo;
	private CheckDownloadTask mCheckDownload = null;
	/**
	 * Copied from the stored record's lastEditTime each time a stored record is found.
	 */
	long mLastEditTime = 0;
	CheckSongListener mListener;
	/**
	 * Receives the result of the song-info refresh that follows a successful check and ignores
	 * both outcomes.
	 */
	private SongInfoListener mUpdateSongInfoListener = new SongInfoListener() {

		@Override
		public void onOk(int ret) {
		}

		@Override
		public void onError() {
		}
	};
	private long totalSize = 0;
	int mLastProgress = 0;
	/**
	 * Needs mListener set by Check. A local original whose length equals songSize ends the check
	 * with CheckOk(0); otherwise the save path is built under the songs directory as uid +
	 * "_original".
	 */
	private void downloadOriginal() {
		if (checkedSong == null || !checkedSong.isHasSong) {
			return;
		}
		Logger.error(TAG, "DownloadSongOriginal 001");
		if (!TextUtils.isEmpty(checkedSong.songLocalPath)) {
			File file = new File(checkedSong.songLocalPath);
			if (file.exists() && file.length() == checkedSong.songSize) {
				mListener.CheckOk(0);
				return;
			}
		}

		Logger.error(TAG, "DownloadSongOriginal 002");

		String fileURL = checkedSong.songPath;
		String originalSavePath = StorageUtil.getSongsDir() + checkedSong.uid + "_original";
		Logger.error(TAG, "DownloadSongOriginal 003: " + originalSavePath);

		mLastProgress = 0;
	}

	/**
	 * Needs a prior Check, since it calls mListener. A missing fileURL, or a file whose length
	 * differs from the parsed size, returns without any callback.
	 */
	final void beginDownloadSong() {
		if (checkedSong == null) {
			return;
		}

		mLastProgress = 0;

		Logger.error(TAG, "begin Download: " + checkedSong);
		if (TextUtils.isEmpty(checkedSong.fileURL)) {
			return;
		}

		File file = new File(checkedSong.fileURL);
		// Long.parseLong throws NumberFormatException if size is not a plain number, and nothing
		// here catches it.
		long fileSize = Long.parseLong(checkedSong.size);

		if (file.exists() && file.length() == fileSize) {
			// The record is only pushed when its status actually changes, so a song already marked
			// Downloaded is not pushed again.
			if (checkedSong.mSongStatus != Song.SongStatus.Downloaded) {
				checkedSong.mSongStatus = Song.SongStatus.Downloaded;
				Channel.pushDownloadSong(checkedSong);
			}
		} else {
			return;
		}

		// Invites, and songs without an original, need only the accompaniment, so they finish
		// here.
		if (!checkedSong.is_invite && checkedSong.isHasSong) {
			downloadOriginal();
		} else {
			mListener.CheckOk(0);
		}
	}

	private void getSongInfo(Song song, SongInfoListener listener) {
	}

	/**
	 * A null song gets no callback at all.
	 */
	private void downloadSong(Song song) {
		if (song != null) {
			mListener.BeginDownload();
			getSongInfo(song, new SongInfoListener() {

				@Override
				public void onOk(int ret) {
					mListener.ShouldUpdate();
				}

				@Override
				public void onError() {
					// Clearing the result makes getRecordSong return null after a failed lookup.
					checkedSong = null;
					mListener.CheckError(Error.Input_Error);
				}
			});
		}
	}

	public CheckSong(Song song) {
		inputSong = song;
	}

	/**
	 * No-op listener used when Check gets null, so internal calls on mListener need no null
	 * checks.
	 */
	private class DefaultCheckSongListener implements CheckSongListener {

		@Override
		public void CheckError(Error error) {

		}

		@Override
		public void BeginDownload() {

		}

		@Override
		public void Downloading(int progress) {

		}

		@Override
		public void CheckOk(int ret) {

		}

		@Override
		public void ShouldUpdate() {

		}
	}

	public void Check(CheckSongListener listener) {
		if (listener == null) {
			mListener = new DefaultCheckSongListener();
		} else {
			mListener = listener;
		}
		checkedSong = null;
		if (inputSong == null || TextUtils.isEmpty(inputSong.uid)) {
			mListener.CheckError(Error.Input_Error);
			return;
		}
		Logger.error(TAG, "begin check: " + inputSong);

		if (inputSong.isLocal) {
			checkedSong = inputSong;
			mListener.CheckOk(0);
			return;
		}

		// An AsyncTask cancelled with cancel(true) runs onCancelled instead of onPostExecute, so a
		// superseded lookup cannot overwrite checkedSong.
		if (mCheckDownload != null) {
			mCheckDownload.cancel(true);
		}

		mCheckDownload = new CheckDownloadTask();
		mCheckDownload.execute(inputSong);
	}

	/**
	 * Returns true only for video invites, telling the caller not to report CheckOk itself. For
	 * any video it first copies fileURL into videoFileURL.
	 */
	private boolean checkVideoInvite(final int ret) {
		boolean isVideoInvite = false;
		Logger.logResult("歌曲检查，是否是视频合唱：" + (checkedSong.getMediaType() == WeiBo.MediaType.Video && checkedSong.is_invite));
		Logger.logResult("歌曲检查，audioFileURL：" + checkedSong.audioFileURL);
		if (checkedSong.getMediaType() == WeiBo.MediaType.Video) {
			checkedSong.videoFileURL = checkedSong.fileURL;
		}
		if (checkedSong.getMediaType() == WeiBo.MediaType.Video && checkedSong.is_invite) {
			// extract the audio track in the background, CheckOk is reported when done
			new GetAudioFile(ret).execute();
			isVideoInvite = true;
		}
		return isVideoInvite;
	}

	public void cancel() {
	}

	private class CheckDownloadTask extends android.os.AsyncTask<Song, Song, Song> {
		Song input = null;
		@Override
		protected Song doInBackground(Song... params) {
			// Kept so onPostExecute can fall back to downloading the original input when no stored
			// record exists or checking fails.
			input = params[0];
			if (input == null)
				return null;
			return Channel.getDownloadSong(input.uid);
		}

		@Override
		protected void onPostExecute(Song result) {
			super.onPostExecute(result);
			if (result == null) {
				downloadSong(input);
				return;
			}

			try {
				// From here on the check works on a clone of the stored record.
				checkedSong = (Song) result.clone();
				mLastEditTime = checkedSong.lastEditTime;
				if (!checkedSong.isDownloaded() || TextUtils.isEmpty(checkedSong.fileURL)) {
					downloadSong(checkedSong);
					return;
				}

				File file = new File(checkedSong.fileURL);
				long fileSize = Long.parseLong(checkedSong.size);

				// With size "1024" and a 1000-byte file the lengths differ, so the song is
				// downloaded again.
				if (!file.exists() || file.length() <= 0 || file.length() != fileSize) {
					downloadSong(checkedSong);
					return;
				}
				if (checkedSong.isHasSong) {
					if (TextUtils.isEmpty(checkedSong.songLocalPath)) {
						downloadSong(checkedSong);
						return;
					}
					File songFile = new File(checkedSong.songLocalPath);
					if (!songFile.exists() || songFile.length() <= 0 || checkedSong.songSize != songFile.length()) {
						downloadSong(checkedSong);
						return;
					}
					if (!checkVideoInvite(0)) {
						mListener.CheckOk(0);
					}
				} else {
					if (!checkVideoInvite(0)) {
						mListener.CheckOk(0);
					}
				}
			} catch (Exception e1) {
				// Any exception, including a failed clone or a non-numeric size, falls back to
				// downloading the original input.
				e1.printStackTrace();
				downloadSong(input);
				return;
			}
			// Reached only when the check ended in CheckOk or audio extraction, because every
			// download branch returns earlier.
			try {
				updateSongInfo = (Song) checkedSong.clone();
				getSongInfo(updateSongInfo, mUpdateSongInfoListener);
			} catch (Exception e) {

			}
		}
	};

	/**
	 * Runs after checkVideoInvite has set checkedSong, and mutates that shared object from a
	 * background thread.
	 */
	private class GetAudioFile extends AsyncTask<Void,Void,Void>{
		int ret = 0;
		public GetAudioFile(int ret){
			this.ret = ret;
		}
		@Override
		protected Void doInBackground(Void... voids) {
			File file = new File(checkedSong.fileURL);
			// The audio file sits beside the video, e.g. /songs/a.mp4 becomes
			// /songs/a.mp4_audio.mp4.
			String audiopath = file.getParentFile().getPath()+"/"+file.getName()+"_audio.mp4";
			checkedSong.audioFileURL = audiopath;
			Mp4Merge mp4Merge = new Mp4Merge();
			mp4Merge.mp4audio(checkedSong.fileURL,checkedSong.audioFileURL);
			Logger.logResult("歌曲转换完毕，视频文件："+checkedSong.fileURL);
			Logger.logResult("歌曲转换完毕，音频文件："+checkedSong.audioFileURL);
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			if (mListener != null){
				mListener.CheckOk(ret);
			}
		}
	}
	/**
	 * Only meaningful after CheckOk; null before a check finishes or after it fails.
	 */
	public Song getRecordSong() {
		return checkedSong;
	}

	interface SongInfoListener {
		void onOk(int ret);
		void onError();
	}
}
