/*
 * One change listener serves the panel's music, vocal, delay and key seek bars and tells them
 * apart by view id. The two volume bars push a 0..1 ratio to engine channels 0 (music) and 1
 * (vocal) and update their percentage labels. The delay bar maps progress to a signed millisecond
 * offset, and the key bar maps it to a signed pitch step. After every change, if both volume bars
 * are at zero, the mute button is selected.
 */
package com.melnodex.child.story.ui.frg.record;

import android.widget.SeekBar;
import android.widget.TextView;

import cn.gallavia.songstudio.SongStudio;

import com.gallavia.ksing.utils.Logger;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.RecordFrgActivity;

class MixSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final TuningControlPanel panel;

    MixSeekBarListener(TuningControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.error("TongingCtrlPanel", "fromUser = " + fromUser);
        // Only user drags set userAdjusted. Programmatic setProgress calls from the mute toggle,
        // the restore and the pitch buttons leave it unchanged.
        if (fromUser) {
            panel.userAdjusted = true;
        }
        // 当前进度占最大值的比例，作为音量
        float value = (float) seekBar.getProgress() / seekBar.getMax();
        switch (seekBar.getId()) {
            case R.id.audio_process_music:
                if (panel.songStudio != null) {
                    panel.songStudio.setVolume(0, value);
                }
                // Raising a volume above zero while muted clears the mute state. The next mute tap
                // therefore stashes the new levels instead of restoring the old ones.
                if (progress > 0 && panel.muteButton != null && panel.muteButton.isSelected()) {
                    panel.muteButton.setSelected(false);
                }
                TextView str = panel.findView(R.id.audio_process_music_num);
                str.setText(progress + "%");
                break;

            case R.id.audio_process_rensheng:
                if (panel.songStudio != null) {
                    panel.songStudio.setVolume(1, value);
                }
                if (progress > 0 && panel.muteButton != null && panel.muteButton.isSelected()) {
                    panel.muteButton.setSelected(false);
                }
                str = panel.findView(R.id.audio_process_rensheng_num);
                str.setText(progress + "%");
                break;

            case R.id.btn_tonging_delay_seekbar:
                // The midpoint means zero delay and each step is 10 ms. With max 100, progress 60
                // gives +100 ms and 40 gives -100 ms.
                panel.delayMs = (progress - seekBar.getMax() / 2) * 10L;
                panel.showDelay(panel.delayMs);
                break;
            case R.id.audio_process_key:
                // The raw progress is also kept in the static RecordFrgActivity.progress, which
                // initViews reads to restore the key bar when a panel is built.
                RecordFrgActivity.progress = progress;
                // 以进度条中点为原调
                int pitch = progress - seekBar.getMax() / 2;
                String key;
                if (pitch > 0) {
                    key = "升" + pitch + "调";
                } else if(pitch == 0) {
                    key = "升降调";
                }else {
                    key = "降" + -pitch + "调";
                }
                str = panel.findView(R.id.audio_process_key_num);
                str.setText(key);
                if (panel.songStudio != null) {
                    // A SongStudio engine gets setPitchJava. Every other engine goes through the
                    // interface's setPitch.
                    if (panel.songStudio instanceof SongStudio) {
                        ((SongStudio) panel.songStudio).setPitchJava(pitch);
                    } else {
                        panel.songStudio.setPitch(pitch);
                    }
                }
                break;
        }
        // This check runs after every bar change, including key and delay. So with a mute button
        // present, both volume bars at zero leave it selected.
        if (panel.musicBar.getProgress() == 0 && panel.vocalBar.getProgress() == 0 && panel.muteButton != null) {
            panel.muteButton.setSelected(true);
        }
        Logger.error("TongingCtrlPanel", "mSongStudio=" + panel.songStudio);
        Logger.error("TongingCtrlPanel", "onProgressChanged volume=" + value);
    }
}
