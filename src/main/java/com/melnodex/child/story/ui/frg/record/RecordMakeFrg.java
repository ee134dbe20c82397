/*
 * Builds the post-recording screen around a SongStudio2 engine. createView sets up the lyric view,
 * seek bar and tuning panel, starts the preview and posts two repeating tasks on one shared
 * Handler. Saving runs through a name dialog, then onNameSaved and the engine's save, and then
 * stopRecording once saving ends. stopRecording copies the engine's output file into the records
 * directory as a timestamped .wav, stores a MySongSheet row, posts CustomWorksSucEvent and
 * finishes the activity with RESULT_OK. setPitch must come before the view is created, because the
 * pitch is only applied to the engine there.
 */
package com.melnodex.child.story.ui.frg.record;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gallavia.base.storage.db.DatabaseManager;
import com.gallavia.base.storage.db.sheets.MySongSheet;
import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.utils.FileUtils;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.Preferences;
import com.gallavia.ksing.utils.StorageUtil;
import com.gallavia.ksing.utils.ToastUtil;
import com.garretra.songstudio.BaseSongStudio;
import com.garretra.songstudio.SongStudio2;
import com.garretra.songstudio.StreamDescription;
import com.melnodex.child.story.R;
import com.melnodex.child.story.message.event.WorksEvents;
import com.melnodex.child.story.ui.fragment.BaseTitleFrg;
import com.melnodex.ui.widget.DuoImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * After a take: preview it, tune the mix (TuningControlPanel), trim the range, then name and save
 * it as a work (a song-sheet row that MyAudioWorksFrg lists).
 */
public class RecordMakeFrg extends BaseTitleFrg implements View.OnClickListener, TuningControlPanel.TuningHost {

    /**
     * Shows the take's lyric and keeps it in step with the preview position.
     */
    static class LyricView extends TextView {
        /**
         * Length of the take in milliseconds; at 0, updateTime does nothing, which also keeps it
         * from dividing by zero.
         */
        long duration;

        LyricView(Context context) {
            super(context);
            setTextColor(0xffffffff);
        }

        void updateTime(int ms) {
            if (getLayout() != null && duration > 0) {
                // range is how far the text can scroll, and it is 0 when the text fits. Example:
                // text 1500 px tall in a 500 px view gives 1000, and at ms 3000 of a 12000
                // duration it scrolls to 250.
                int range = Math.max(0, getLayout().getHeight() - getHeight());
                // ms is clamped to duration so the scroll never runs past the end of the text.
                scrollTo(0, (int) (range * Math.min(ms, duration) / duration));
            }
        }
    }

    Song song;
    private Song origSong;
    private StreamDescription streamDesc;
    /**
     * Offset added to the tuning panel's saved delay to form the engine's skip time.
     */
    private long syncMs;
    private int pitch;
    SongStudio2 songStudio;
    boolean isSeeking;
    long saveStartTime;
    Handler handler = new Handler();
    LyricView lyricView;
    ProgressBar recordProgress;
    SeekBar playProgress;
    DuoImageView playButton;
    TextView timeText;
    TuningControlPanel tuningPanel;
    /**
     * Receives the playback position on every refresh tick from updateTimer.
     */
    private final RecordTrackListener trackListener = new RecordTrackListener(this);
    /**
     * updateTimer posts this task again after 500 ms each time it runs.
     */
    private final Runnable refreshTask = new RecordRefreshTask(this);
    /**
     * Makes a finished save run only once; each failure path resets it so the user can try again.
     */
    private boolean saved;

    /**
     * The cut song drives both the screen and the engine; desc and syncMs are handed to the engine
     * when the view is built.
     */
    public static RecordMakeFrg newInstance(Song orig, Song cut, StreamDescription desc, long syncMs) {
        RecordMakeFrg frg = new RecordMakeFrg();
        frg.origSong = orig;
        frg.song = cut;
        frg.streamDesc = desc;
        frg.syncMs = syncMs;
        return frg;
    }

    /**
     * Only takes effect if called before createView, where the value is passed to the engine.
     */
    public void setPitch(int pitch) {
        this.pitch = pitch;
    }

    @Override
    protected boolean isTitleEnabled() {
        return false;
    }

    @Override
    protected View createView(ViewGroup container) {
        View root = getInflater().inflate(R.layout.frg_record_make, container, false);
        ((TextView) root.findViewById(R.id.record_song_name)).setText(song.name);
        lyricView = new LyricView(getActivity());
        lyricView.setText(song.lyricContent);
        ((ViewGroup) root.findViewById(R.id.record_make_lyric_layout)).addView(lyricView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recordProgress = (ProgressBar) root.findViewById(R.id.record_make_save_progress);
        playProgress = (SeekBar) root.findViewById(R.id.record_make_seekbar);
        playProgress.setOnSeekBarChangeListener(new RecordSeekBarListener(this));
        playButton = (DuoImageView) root.findViewById(R.id.record_make_play);
        playButton.setOnClickListener(this);
        timeText = (TextView) root.findViewById(R.id.record_time_tv);
        root.findViewById(R.id.record_make_save).setOnClickListener(this);
        root.findViewById(R.id.record_btn_back).setOnClickListener(this);

        songStudio = new SongStudio2(song, false, streamDesc);
        songStudio.setPitch(pitch);
        tuningPanel = new TuningControlPanel(getActivity(), songStudio,
                (ViewGroup) root.findViewById(R.id.record_tuning_panel), this);
        // The skip time adds the delay saved in the tuning panel to the sync offset, so the panel
        // has to exist before this line.
        songStudio.setSkipTime(tuningPanel.savedDelayMs + syncMs);
        songStudio.preview();
        // The seek bar uses the raw record length, while the lyric view needs that same length
        // converted by getMillsByByte into milliseconds.
        playProgress.setMax((int) songStudio.getRecordRosLength());
        lyricView.duration = songStudio.getMillsByByte(songStudio.getRecordRosLength());
        // Both tasks share one Handler, which stopRecording and onDestroy clear.
        handler.post(new RecordProgressTask(this));
        handler.post(refreshTask);
        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.record_make_play) {
            // Play toggles on the engine's own playing state, so the button keeps no state of its
            // own.
            if (songStudio.isPlaying()) {
                songStudio.previewPause();
            } else {
                songStudio.previewPlay();
            }
        } else if (id == R.id.record_make_save) {
            showNameDialog();
        } else if (id == R.id.record_btn_back) {
            com.melnodex.child.story.ui.activity.RecordFrgActivity.confirmGiveUp(getActivity());
        }
    }

    private void showNameDialog() {
        EditText nameInput = new EditText(getActivity());
        nameInput.setHint("故事");
        new AlertDialog.Builder(getActivity()).setTitle("给作品起个名字").setView(nameInput)
                .setPositiveButton("保存", new RecordSaveNameListener(this, nameInput, nameInput))
                .setNegativeButton("取消", new RecordHideKeyboardListener(this, nameInput))
                .show();
    }

    /**
     * The name is set: mix the take and the accompaniment into the output file.
     */
    void onNameSaved() {
        // The final tuning is stored before the save starts, so the mix uses it.
        tuningPanel.saveFinalSettings();
        recordProgress.setVisibility(View.VISIBLE);
        // Reset so each save starts with a fresh start time.
        saveStartTime = 0L;
        songStudio.save();
    }

    /**
     * Saving ended (or gave up after its timeout): keep the output as a work.
     */
    void stopRecording() {
        if (saved) {
            return;
        }
        saved = true;
        // Stops the preview ticks before the engine is stopped.
        handler.removeCallbacksAndMessages(null);
        songStudio.stop();
        File output = new File(BaseSongStudio.outputVideoFilePath);
        Activity activity = getActivity();
        // A missing or empty output file counts as failure, and saved goes back to false so saving
        // can be tried again.
        if (!output.exists() || output.length() == 0) {
            ToastUtil.showError(activity, "保存失败");
            saved = false;
            return;
        }
        long now = System.currentTimeMillis();
        // One millisecond value names the file and also serves as the sheet id and creation time,
        // so all three stay matched.
        File work = new File(StorageUtil.getRecordsDir(), now + ".wav");
        try {
            FileUtils.copyFile(output, work);
        } catch (Exception e) {
            Logger.log("RecordMakeFrg", "save work", e);
            ToastUtil.showError(activity, "保存失败");
            saved = false;
            return;
        }
        MySongSheet sheet = new MySongSheet();
        sheet.setId(String.valueOf(now));
        sheet.setName(song.name);
        sheet.setSinger(song.singer);
        sheet.setLocalPath(work.getAbsolutePath());
        sheet.setCreateAt(now);
        // insertOrReplace means a row with the same id is overwritten rather than rejected.
        DatabaseManager.getInstance().getMySongSheetDao().insertOrReplace(sheet);
        // Tells listeners such as MyAudioWorksFrg to reload their lists.
        EventBus.getDefault().post(new WorksEvents.CustomWorksSucEvent());
        // The activity may already be gone; the file, the row and the event are kept either way.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Preview tick: position, time label and play icon.
     */
    void updateTimer() {
        // Ends the tick after onDestroy has nulled the engine.
        if (songStudio == null) {
            return;
        }
        trackListener.onTrackProgress((int) songStudio.getCurrentPlaybackTime());
        // Reposting makes the tick repeat every 500 ms until the handler is cleared.
        handler.postDelayed(refreshTask, 500L);
    }

    void reloadTrack() {
        songStudio.preview();
    }

    @Override
    public boolean isLowLatency() {
        return true;
    }

    @Override
    public void onEchoToggled() {
        // Flips the stored echo preference on each toggle; the default is false, so the first
        // toggle turns echo on.
        boolean echo = Preferences.getBoolean(getActivity(), "record_echo_v2", false);
        Preferences.putBoolean(getActivity(), "record_echo_v2", !echo);
    }

    @Override
    public boolean isHeadphoneOn() {
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Only wired headsets are checked here.
        return am.isWiredHeadsetOn();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (songStudio != null) {
            // Set to null after destroy so that updateTimer stops.
            songStudio.destroy();
            songStudio = null;
        }
        super.onDestroy();
    }
}
