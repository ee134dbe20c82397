/*
 * Player callback for RecordMakeFrg that, on each progress tick, moves the lyric tracker, rewrites
 * the elapsed and total time label and swaps the play button image between play and pause. A track
 * change reloads the track and a stream error shows a toast; the remaining callbacks only log.
 */
package com.melnodex.child.story.ui.frg.record;

import com.gallavia.ksing.PlayerFacade;
import com.gallavia.ksing.bean.WeiBo;
import com.gallavia.ksing.lyric.LyricTracker;
import com.gallavia.ksing.player.PlayerCallback;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.TextUtil;
import com.gallavia.ksing.utils.ToastUtil;

class RecordTrackListener implements PlayerCallback {
    final RecordMakeFrg owner;
    RecordTrackListener(RecordMakeFrg p0) {this.owner = p0;}
	
    @Override
    public void onTrackChanged(WeiBo s) {
    	Logger.log("onTrackChanged");
    	owner.reloadTrack();
    }
    
    @Override
    public void onTrackProgress(int seconds) {
    	Logger.log("RecordMakeActivity",
                "onTrackProgress: " + seconds);
        // For a cut song the lyric position is the cut start plus seconds minus LYRIC_SEEK_TIME,
        // clamped so it never falls before cut_start_time; uncut songs use seconds directly.
        if (owner.song.cut_end_time > 0L) {
            if (seconds - PlayerFacade.LYRIC_SEEK_TIME < 0L) {
                LyricTracker.getInstance().updatePosition(owner.song.cut_start_time);
            } else {
                LyricTracker.getInstance().updatePosition(
                		owner.song.cut_start_time + seconds - PlayerFacade.LYRIC_SEEK_TIME);
            }
        } else {
            LyricTracker.getInstance().updatePosition(seconds);
        }
        // The total shown comes from the recorded length converted by getMillsByByte.
        long durationTime = owner.songStudio.getMillsByByte(owner.songStudio.getRecordRosLength());
        owner.timeText.setText(String.format("%s/%s",
                TextUtil.formatDuration(seconds),
                TextUtil.formatDuration(durationTime)));
        // The button's tag caches which image is shown, 1 for pause and 0 for play, so the image
        // changes only when playback state flips; a null tag forces an update.
        if (owner.songStudio.isPlaying()) {
            if (owner.playButton.getTag() != null
                    && Integer.parseInt(owner.playButton.getTag().toString()) == 1) {
              
            } else {
            	owner.playButton.setStatusImage("record_pause");
                owner.playButton.setTag(1);
            }
        } else {
            if (owner.playButton.getTag() != null
                    && Integer.parseInt(owner.playButton.getTag().toString()) == 0) {
               
            } else {
            	owner.playButton.setStatusImage("record_play");
                owner.playButton.setTag(0);
            }
        }
    }
    
    @Override
    public boolean onTrackStart() {
    	Logger.log("onTrackStart");
        return true;
    }

    @Override
    public void onTrackStop() {
    	Logger.log("onTrackStop");
    }

    @Override
    public void onTrackError() {
        ToastUtil.showError(owner.getActivity(), "流错误");
    }

    @Override
    public void onTrackUpdate(int c, int t) {
    	
    }

    @Override
    public void onTrackPlay() {
    	Logger.log("onTrackPlay");
    }

    @Override
    public void onTrackPause() {
    	Logger.log("onTrackPause");
    }
    
    /**
     * 网络读取进度
     */
	@Override
	public void onTrackBuffering(int i) {
    	Logger.log("onTrackBuffering");
		
	}
}
