/*
 * Runs the recording screen with the SongStudio engine. createView wires the buttons, the
 * lyric-range sliders and the progress bar, reads the song's length through a separate
 * MediaPlayer, attaches the song to the engine, checks headsets and, when autoStart is set, starts
 * recording at once. Engine status and events come in through listener classes and through
 * RecordMusicHandler on uiHandler, which drive showStatus; statuses 0 and 3 call stopRecording.
 * Three Handlers carry progress, pitch and UI work, and onDestroy clears all of them before it
 * stops and destroys the engine. The slider positions set cutStartTime and cutEndTime, which
 * cutSongData copies onto the take.
 */
package com.melnodex.child.story.ui.frg.record;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.gallavia.songstudio.SongStudio;

import com.gallavia.ksing.bean.ChangeFaceList;
import com.gallavia.ksing.bean.Song;
import com.gallavia.ksing.changeface.ChangeFacePageStar;
import com.gallavia.ksing.dialog.RecordDialog;
import com.gallavia.ksing.utils.DialogHelper;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.TextUtil;
import com.garretra.songstudio.AudioEigen;
import com.garretra.songstudio.BaseSongStudio;
import com.melnodex.child.story.R;
import com.melnodex.child.story.ui.activity.RecordFrgActivity;
import com.melnodex.child.story.ui.fragment.BaseTitleFrg;

import java.util.List;

/**
 * The record screen: the accompaniment plays through the karaoke engine while the voice is
 * recorded; finishing hands the take to RecordMakeFrg (handler message 3008).
 */
public class RecordMusicFrg extends BaseTitleFrg implements View.OnClickListener {

    public enum RecordMode {
        Audio, VideoInvite_VideoHe, VideoInvite_AudioHe;

        /**
         * Only VideoInvite_VideoHe counts as local; Audio and VideoInvite_AudioHe do not.
         */
        boolean isLocal() {
            return this == VideoInvite_VideoHe;
        }
    }

    public interface EventListener {
        void onStart(int event);

        void onFinish();
    }

    public interface EchoSetupListener {
        void onEchoSetup();
    }

    /**
     * The bar of the take's progress, 0..1.
     */
    static class ProgressView extends ProgressBar {
        ProgressView(Context context) {
            super(context, null, android.R.attr.progressBarStyleHorizontal);
            // A max of 1000 gives steps of 0.1 percent.
            setMax(1000);
        }

        void setProgress(float value) {
            // The int cast selects the int overload, so this call does not recurse. Example:
            // 0.4237f becomes 423.
            setProgress((int) (value * 1000));
        }
    }

    /**
     * The change-face pages of a video take; a star page reports its choice to the owner.
     */
    static class ChangeFacePageAdapter extends FragmentStatePagerAdapter {
        final RecordMusicFrg owner;
        final List<ChangeFaceList.Content.Result.Face> faces;
        int selectedPosition;

        ChangeFacePageAdapter(RecordMusicFrg owner, FragmentManager fm, List<ChangeFaceList.Content.Result.Face> faces) {
            super(fm);
            this.owner = owner;
            this.faces = faces;
        }

        @Override
        public Fragment getItem(int position) {
            ChangeFacePageStar page = ChangeFacePageStar.newInstance(position, faces, -1, -1);
            // ChangeFaceCallback gets the adapter and the page position, so a page's choice can be
            // traced back to it.
            page.setListener(new ChangeFaceCallback(this, position));
            return page;
        }

        @Override
        public int getCount() {
            return faces.size();
        }
    }

    /**
     * Checked only once, at the end of createView; set it to false before the view is built to
     * wait for the start button instead.
     */
    public boolean autoStart = true;
    Song song;
    RecordMode recordMode = RecordMode.Audio;
    public SongStudio songStudio;
    /**
     * Default used when the activity supplies no rate.
     */
    String sampleRate = "44100";
    String recordFile;
    String lyricFile;
    String lyricContent = "";
    long cutStartTime, cutEndTime;
    int startLine, endLine;

    // sliders that pick the lyric range
    ScrollView scrollView;
    View topSlider, bottomSlider, sliderContainer;
    int sliderSpacing;
    Handler sliderHandler = new SliderScrollHandler(this);
    boolean isScrollingUp, isScrollingDown;

    // echo
    boolean isPreparing, isFinished, headsetPlug, hasHeadset, isWiredHeadset, isSpeakerMode, hasMic = true;
    EchoSetupListener echoSetupListener;
    View echoTipsTarget;

    // pitch
    int singHoldCount, toneHoldCount;
    AudioEigen pitchDetector;
    Handler pitchHandler = new Handler();

    // time and progress
    long totalTime, duration;
    MediaPlayer durationPlayer;
    ProgressView progressView;
    /**
     * Last value shown on the bar, from 0 to 1; updateProgress animates away from it.
     */
    float progressValue;
    Handler progressHandler = new Handler();
    /**
     * Removed before every repost, so at most one copy is pending at a time.
     */
    private final Runnable progressTask = new ProgressUpdateRunnable(this);

    // state and dialogs
    boolean isClickRe, isLoop, stopRequested, ignoreStatus;
    DialogHelper.DialogHolder loadingDialog;
    ProgressDialog progressDialog;
    EventListener eventListener;
    /**
     * Receives engine events as message codes through onRecordEvent.
     */
    Handler uiHandler = new RecordMusicHandler(this);

    private TextView statusText;
    private TextView timeText;
    private View startButton;
    private ChangeFaceList.Content.Result.Face.Zip faceZip;

    public static RecordMusicFrg newInstance(Song song) {
        RecordMusicFrg frg = new RecordMusicFrg();
        frg.song = song;
        return frg;
    }

    @Override
    protected boolean isTitleEnabled() {
        return false;
    }

    @Override
    protected View createView(ViewGroup container) {
        View root = getInflater().inflate(R.layout.frg_record_music, container, false);
        scrollView = (ScrollView) root.findViewById(R.id.record_scroll);
        sliderContainer = root.findViewById(R.id.record_slider_container);
        topSlider = root.findViewById(R.id.record_top_slider);
        bottomSlider = root.findViewById(R.id.record_bottom_slider);
        topSlider.setOnTouchListener(new TopSliderTouchListener(this));
        bottomSlider.setOnTouchListener(new BottomSliderTouchListener(this));
        sliderSpacing = getResources().getDimensionPixelSize(R.dimen.record_slider_spacing);
        statusText = (TextView) root.findViewById(R.id.record_status_tv);
        timeText = (TextView) root.findViewById(R.id.record_time_tv);
        echoTipsTarget = root.findViewById(R.id.record_echo_tips);
        ((TextView) root.findViewById(R.id.record_song_name)).setText(song.name);
        progressView = new ProgressView(getActivity());
        ((ViewGroup) root.findViewById(R.id.record_progress_layout)).addView(progressView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        startButton = root.findViewById(R.id.record_btn_start);
        startButton.setOnClickListener(this);
        root.findViewById(R.id.record_btn_finish).setOnClickListener(this);
        root.findViewById(R.id.record_btn_retry).setOnClickListener(this);
        root.findViewById(R.id.record_btn_back).setOnClickListener(this);

        // The host must be RecordFrgActivity; a null or empty rate keeps the 44100 default.
        String rate = ((RecordFrgActivity) getActivity()).sampleRate;
        if (rate != null && !rate.isEmpty()) {
            sampleRate = rate;
        }
        // The record path comes from the engine's static field, so every take writes to that same
        // path.
        song.recordFileURL = BaseSongStudio.RecordFilePath;
        recordFile = song.recordFileURL;
        // Runs asynchronously, so duration is only known after the prepared callback; until then
        // onSliderMoved leaves the cut times unchanged.
        readDuration();
        songStudio = new SongStudio(0, 0);
        songStudio.setStatusChangeListener(new SongStatusListener(this));
        songStudio.setEventListener(new SongStudioEventListener(this));
        songStudio.attachURL(song.fileURL);
        checkHeadset();
        // Echo setup runs on the next loop pass, and the echo tips follow 500 ms later.
        uiHandler.post(new EchoSetupRunnable(this));
        uiHandler.postDelayed(new EchoTipsRunnable(this), 500L);
        showStatus(1);
        if (autoStart) {
            startRecording();
        }
        return root;
    }

    private void readDuration() {
        try {
            durationPlayer = new MediaPlayer();
            durationPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
            durationPlayer.setDataSource(song.fileURL);
            durationPlayer.prepareAsync();
        } catch (Exception e) {
            Logger.error("RecordMusicFrg", "duration: " + e);
        }
    }

    private void checkHeadset() {
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        isWiredHeadset = am.isWiredHeadsetOn();
        hasHeadset = isWiredHeadset || am.isBluetoothA2dpOn();
        isSpeakerMode = am.isSpeakerphoneOn();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.record_btn_start) {
            startRecording();
        } else if (id == R.id.record_btn_finish) {
            // The finish dialog only appears while the engine is recording.
            if (songStudio.status != SongStudio.SongStudioStatus_Recording) {
                return;
            }
            new AlertDialog.Builder(getActivity()).setMessage("完成录制?")
                    .setPositiveButton("完成", new RecordMusicStopListener(this))
                    .setNegativeButton("重录", new RecordMusicRetryListener(this))
                    .setNeutralButton("取消", new RecordMusicCancelListener(this))
                    .setOnCancelListener(new RecordMusicDismissListener(this))
                    .show();
        } else if (id == R.id.record_btn_retry) {
            // Nothing to record again before the first start.
            if (startButton.getVisibility() != View.VISIBLE) {
                retryRecord();
            }
        } else if (id == R.id.record_btn_back) {
            RecordFrgActivity.confirmGiveUp(getActivity());
        }
    }

    void startRecording() {
        // Clears the flags left over from a previous take.
        isFinished = false;
        stopRequested = false;
        // Hiding the start button is also what lets retry work.
        startButton.setVisibility(View.GONE);
        // The preview stage ends: its status listener stops the preview and starts a local or a
        // recorded take.
        new RecordMusicStatusListener(this).onStatusChanged(SongStudio.SongStudioStatus_Stopped);
        // Removed first, so a second start does not run two progress loops.
        progressHandler.removeCallbacks(progressTask);
        progressHandler.post(progressTask);
        pitchHandler.post(new PitchAnimatorRunnable(this));
        showStatus(2);
    }

    /**
     * Ends the take; the engine's Stopped status then opens RecordMakeFrg.
     */
    public void stopRecording() {
        progressHandler.removeCallbacks(progressTask);
        // The processing dialog is shown once; loadingDialog stays set afterwards, so later calls
        // add no second dialog.
        if (songStudio != null && songStudio.status == SongStudio.SongStudioStatus_Recording && loadingDialog == null) {
            RecordDialog dialog = new RecordDialog(getActivity());
            dialog.setTitleText("正在处理录音");
            dialog.show();
            loadingDialog = new DialogHelper.DialogHolder(dialog, null);
        }
        if (songStudio != null) {
            // stop is called whatever the engine's status.
            songStudio.stop();
        }
    }

    void stopPreview() {
        // Pauses only while playing and leaves every other status alone.
        if (songStudio != null && songStudio.status == SongStudio.SongStudioStatus_Playing) {
            songStudio.pause();
        }
    }

    /**
     * Drops the take and records again from the start.
     */
    void retryRecord() {
        isClickRe = true;
        isFinished = false;
        songStudio.retry();
        progressHandler.removeCallbacks(progressTask);
        progressHandler.post(progressTask);
        showStatus(2);
    }

    /**
     * Drops the take and waits for the start button.
     */
    void cancelRecord() {
        isClickRe = true;
        progressHandler.removeCallbacks(progressTask);
        songStudio.stop();
        // The bar goes back to empty along with its stored value.
        progressValue = 0;
        progressView.setProgress(0f);
        startButton.setVisibility(View.VISIBLE);
        showStatus(1);
    }

    /**
     * Gives up recording and leaves the record activity.
     */
    void abortRecord() {
        // Stops first, so the engine is not left recording when the activity finishes.
        stopRecording();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    void onRecordEvent(int what) {
        // Routed through uiHandler, so RecordMusicHandler deals with the code on the handler's
        // thread, whatever thread the engine reported from.
        uiHandler.sendEmptyMessage(what);
    }

    void onRecordError() {
        new AlertDialog.Builder(getActivity()).setMessage(R.string.record_exception_error_init)
                .setPositiveButton("重试", new RecordRetryClickListener(this))
                .setNegativeButton("退出", new RecordDismissClickListener(this))
                .setOnCancelListener(new RecordDialogCancelListener(this))
                .show();
    }

    /**
     * 0 stop requested, 1 ready, 2 recording, 3 take finished.
     */
    void showStatus(int status) {
        // A null statusText, before createView, drops every status; while ignoreStatus is set,
        // only status 0 gets through.
        if (statusText == null || (ignoreStatus && status != 0)) {
            return;
        }
        switch (status) {
            case 0:
                statusText.setText("正在结束录制");
                stopRecording();
                break;
            case 1:
                statusText.setText("点击开始录制");
                break;
            case 2:
                statusText.setText("录制中");
                break;
            case 3:
                statusText.setText("录制完成");
                stopRecording();
                break;
        }
    }

    void showAlert(Activity activity, int strRes) {
        // Skipped when the activity is gone or finishing, because the dialog cannot be shown then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(strRes).setCancelable(false)
                .setPositiveButton("确定", new RecordMusicFinishListener(this)).show();
    }

    void showProgress(String text, int progress) {
        // Created once and reused; later calls only update its text and progress.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setOnCancelListener(new RecordCancelListener(this));
        }
        progressDialog.setMessage(text);
        progressDialog.setProgress(progress);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    void onPlaying() {
        long played = songStudio.playedTime();
        long total = songStudio.totalTime();
        // A zero total keeps the last known totalTime for the label.
        if (total > 0) {
            totalTime = total;
        }
        timeText.setText(TextUtil.formatDuration(played) + "/" + TextUtil.formatDuration(totalTime));
    }

    void updateProgress() {
        // The fraction played, capped at 1; with no total or no engine the old value stays.
        // Example: 30000 of 120000 ms gives 0.25.
        float value = totalTime > 0 && songStudio != null ? Math.min(1f, (float) songStudio.playedTime() / totalTime) : progressValue;
        // Equal values start no animation.
        if (value != progressValue) {
            ValueAnimator animator = ValueAnimator.ofFloat(progressValue, value);
            animator.addUpdateListener(new ProgressAnimatorUpdateListener(this));
            animator.setDuration(50L).start();
        }
    }

    void onSliderMoved(int top, int bottom) {
        // The measured height maps pixels to time; a height of 0 or an unknown duration leaves the
        // cut unchanged.
        int height = sliderContainer.getMeasuredHeight();
        if (height > 0 && duration > 0) {
            // Example: height 600, duration 180000 ms and top 100 give a start of 30000; a bottom
            // of 400 plus a slider height of 50 gives an end of 135000. The end is clamped to the
            // container height.
            cutStartTime = duration * Math.max(0, top) / height;
            cutEndTime = duration * Math.min(height, bottom + bottomSlider.getHeight()) / height;
        }
    }

    static void onSliderReleased(RecordMusicFrg f, int top, int bottom) {
        f.onSliderMoved(top, bottom);
        // An end at or past the song's end is stored as 0, which cutSongData treats as no range
        // because it needs end greater than start.
        if (f.cutEndTime >= f.duration) {
            f.cutEndTime = 0;
        }
    }

    /**
     * The take keeps the song's fields and the chosen range.
     */
    Song cutSongData(Song cut) {
        cut.recordFileURL = song.recordFileURL;
        // Only a non-empty range is copied; otherwise cut keeps its own times.
        if (cutEndTime > cutStartTime) {
            cut.cut_start_time = cutStartTime;
            cut.cut_end_time = cutEndTime;
        }
        return cut;
    }

    static void setupEcho(RecordMusicFrg f, boolean plugged, boolean force, boolean wired) {
        f.headsetPlug = plugged;
        if (f.echoTipsTarget != null) {
            // The tips hide when a headset is plugged in or force is set.
            f.echoTipsTarget.setVisibility(plugged || force ? View.GONE : View.VISIBLE);
        }
    }

    static void showEchoTips(RecordMusicFrg f, String tips, View anchor) {
        if (anchor instanceof TextView) {
            ((TextView) anchor).setText(tips);
            anchor.setVisibility(View.VISIBLE);
        }
    }

    static void showFaceHint(RecordMusicFrg f, int type) {
        if (f.statusText != null) {
            f.statusText.setText("请选择一个变脸效果");
        }
    }

    static void updatePitchState(RecordMusicFrg f, int state) {
        Logger.log("RecordMusicFrg", "pitch state " + state);
    }

    void selectZip(ChangeFaceList.Content.Result.Face.Zip zip) {
        faceZip = zip;
        ((RecordFrgActivity) getActivity()).faceZip = zip;
    }

    @Override
    public void onDestroy() {
        // All three handlers are cleared first, so no posted task reaches the engine after it is
        // destroyed.
        progressHandler.removeCallbacksAndMessages(null);
        pitchHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        if (songStudio != null) {
            songStudio.stop();
            songStudio.destroy();
        }
        super.onDestroy();
    }
}
