/*
 * Runs on the Looper of the thread that created it and maps numeric message codes onto
 * RecordMusicFrg actions: stopping, handing off a finished recording, showing alerts and updating
 * progress. The 3008 path copies the song, applies the cut range and lyric lines, and replaces the
 * current fragment with RecordMakeFrg. Codes without a case are ignored.
 */
package com.melnodex.child.story.ui.frg.record;

import android.os.Handler;
import android.os.Message;

import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.CameraUtil;
import com.gallavia.ksing.utils.Logger;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.controller.FragmentNavigator;
import com.garretra.songstudio.StreamDescription;

class RecordMusicHandler extends Handler {
    final RecordMusicFrg owner;
    RecordMusicHandler(RecordMusicFrg p0) {this.owner = p0;}

    @Override
    public void handleMessage(Message msg) {
		super.handleMessage(msg);
        switch (msg.what) {
        case 3006: {
            owner.stopRecording();
            break;
        }
        case 3008:
            try {
                // Leaves handleMessage outright when the activity is gone or finishing, so no
                // fragment transaction is attempted.
                if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
                    return;
                }
                if (owner.progressDialog != null && owner.progressDialog.isShowing())
                    owner.progressDialog.cancel();
                Song cutSong = null;
                try {
                    // The cut fields go onto a clone so owner.song keeps its full data; if cloning
                    // is unsupported, the original itself is used and modified.
                    cutSong = (Song) owner.song.clone();
                } catch (CloneNotSupportedException e) {
                    cutSong = owner.song;
                }
                cutSong = owner.cutSongData(cutSong);
                cutSong.cut_start_time = owner.cutStartTime;
                cutSong.cut_end_time = owner.cutEndTime;
                cutSong.startLine = owner.startLine;
                cutSong.endLine = owner.endLine;
                cutSong.lyricContent = owner.lyricContent;

                // parseInt throws on a non-numeric sampleRate; the outer catch logs it and no
                // navigation happens.
                StreamDescription streamDesc = new StreamDescription(Integer.parseInt(
                        owner.sampleRate), 2, 1);
                RecordMakeFrg frg = null;
                // A RecordMakeFrg is built only outside local mode, taking the original song, the
                // cut copy, the stream description and the studio's sync time converted with
                // getMillsByFrame.
                if (!owner.recordMode.isLocal())
                {
                    frg = RecordMakeFrg.newInstance(owner.song, cutSong, streamDesc,
                            streamDesc.getMillsByFrame(owner.songStudio.getSyncTime()));
                    frg.setPitch(owner.songStudio.getPitch());
                }

                FragmentNavigator.replaceFragment(owner.getHostActivity(), R.id.hot_frag, frg);
                Logger.log("RecordMusicFrg", "handler Record finish 004");
            } catch (Exception e) {
                Logger.log("RecordMusicFrg", "save finash exceptino",e);
            }
            break;
		case 3009:
			owner.showStatus(3);
			break;
        case 4003: {
            owner.onRecordError();
            break;
        }
		case 5002:
			owner.showAlert(owner.getActivity(), R.string.record_not_allow_alert_info);
			break;
		case 5003:
			owner.showAlert(owner.getActivity(), R.string.record_exception_exit_alert_info);
			break;
		case 5004:
			owner.showAlert(owner.getActivity(), R.string.record_exception_error_init);
			break;
		case 5005:
			// Code 5005 hands the camera-permission alert to CameraUtil.
			CameraUtil.assertActivity(owner.getActivity(),
					R.string.record_camera_not_allow_alert_info, true);
			break;
		case 6000:
			if (owner.recordFile == null && owner.lyricFile != null) {
            }
			break;
        case 6006: {
            int pro = msg.arg1;
            break;
        }
        case 6007: {
            //UI更新
            String result = (String) msg.obj;
            // Code 6007 carries text in obj and a number in arg1, both passed to showProgress.
            int pro = msg.arg1;
            owner.showProgress(result, pro);
            break;
        }
        default:
            break;
		}
	}
}
