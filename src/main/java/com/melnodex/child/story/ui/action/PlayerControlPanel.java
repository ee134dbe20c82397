/*
 * Binds a seek bar, a time label and a play/pause button to player events for one item set through
 * setPlayInfo. init must run first to find the views and scale the bar to 200 steps. The
 * PlayEventListener calls then keep duration, position and icon current, with onDuration supplying
 * the length that onPosition and the seek handlers divide by. Dragging sets isSeeking so player
 * updates stop moving the bar, and releasing broadcasts the new position. The play button starts
 * the stored item, or pauses while a chapter is between onChapterChanged and onChapterLoaded.
 */
package com.melnodex.child.story.ui.action;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnodex.child.story.R;
import com.melnodex.child.story.data.FilterableList;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.media.PlayDispatcher;
import com.melnodex.child.story.media.PlayerCallbacks.PlayEventListener;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.ui.task.LocalMediaLoadTask.LocalMediaItem;
import com.melnodex.child.story.ui.util.UiConfig;
import com.melnodex.ui.util.ViewUtils;
import com.melnodex.ui.widget.DuoImageView;

public class PlayerControlPanel implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlayEventListener {

    private static final String TAG = "FrgPlayCtrl";

    private DuoImageView playPauseButton;
    private long currentPosition;
    private long totalDuration;
    private TextView timeText;
    private SeekBar seekBar;
    private boolean isSeeking;
    /**
     * Seek bar scale: progress 0..200 maps linearly onto 0..totalDuration.
     */
    private final int seekMax = 200;
    private FragmentActivity activity;

    public void init(FragmentActivity activity, View rootView) {
        this.activity = activity;
        timeText = ViewUtils.findTextView(rootView, R.id.item_time);
        seekBar = (SeekBar) rootView.findViewById(R.id.player_seekbar);
        seekBar.setMax(seekMax);
        seekBar.setOnSeekBarChangeListener(this);

        playPauseButton = findImageButton(rootView, R.id.play_pause_btn);

        // The same placeholder text is restored by resetProgress and onChapterChanged.
        ViewUtils.setText(timeText, "00:00 | 00:00");
    }

    private DuoImageView findImageButton(View rootView, int id) {
        DuoImageView button = (DuoImageView) rootView.findViewById(id);
        // A missing view returns null; updatePlayPauseIcon checks for that before each use.
        if (null != button) {
            button.setOnClickListener(this);
        }
        return button;
    }

    /**
     * 重置进度条
     */
    final void resetProgress() {
        // Reached directly from onReset and through PlayerResetObserver after onChapterLoaded;
        // clears both bar layers, shows the play icon and resets the label.
        if (null != seekBar) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }
        updatePlayPauseIcon(false);
        ViewUtils.setText(timeText, "00:00 | 00:00");
    }

    private void updatePlayPauseIcon(boolean playing) {
        if (null != playPauseButton) {
            if (playing) {
                playPauseButton.setStatusImage("upload_pause");
            } else {
                playPauseButton.setStatusImage("upload_play");
            }
        }
    }

    /**
     * 格式化显示的时间
     */
    private String formatTime(long pos) {
        String play;
        String total;
        // Uses the stored totalDuration, so the total shown is whatever onDuration or
        // updateProgress last set.
        play = FormatUtils.formatDurationMillis(pos);
        total = FormatUtils.formatDurationMillis(totalDuration);
        return play + " | " + total;
    }

    /**
     * Set by setPlayInfo; until then the play/pause button does nothing.
     */
    private LocalMediaItem playInfo;
    /**
     * True from onChapterChanged until onChapterLoaded; while set, the play/pause button pauses
     * instead of starting playback.
     */
    private boolean isLoading = false;

    @Override
    public void onDuration(boolean isLoal, long totalDuration) {
        // Only stored; nothing is redrawn until the next onPosition.
        this.totalDuration = totalDuration;
    }

    @Override
    public void onPosition(boolean isLocal, long position) {
        // Needs onDuration first: while totalDuration is still 0, updateProgress returns before
        // touching the bar.
        updateProgress(totalDuration, position);
    }

    @Override
    public void onBuffering(boolean isLocal, int percent, int buf_kb, int kb_per_sec) {
    }

    @Override
    public void onSeek(boolean isLocal, long seekPos) {
    }

    @Override
    public void onProgress(boolean isLocal, long progress) {
    }

    @Override
    public void onChapterChanged(boolean isLocal, MediaNode node) {
        // timeText is used without a null check, so init must have run before chapter events
        // arrive.
        timeText.setText("00:00 | 00:00");
        isLoading = true;
    }

    @Override
    public void onChapterLoaded(boolean isLocal, MediaNode node, long cacheVersion) {
        isLoading = false;
        // The bar reset is posted to AsyncTask2 as a PlayerResetObserver, which calls
        // resetProgress when it runs.
        AsyncTask2.getInstance().post(new PlayerResetObserver(this));
    }

    @Override
    public void onPlayInfo(MediaNode node, long totalDuration, long curPos, long loadPos, long curChapter, boolean isLoal, boolean bStartChapterLoaded) {
    }

    @Override
    public void onPlayStateChanged(boolean isLocal) {
        // The icon follows the inverted flag: false shows upload_pause and true shows upload_play.
        updatePlayPauseIcon(!isLocal);
    }

    @Override
    public void onPrepared(boolean isLocal) {
    }

    @Override
    public void onReset() {
        resetProgress();
    }

    public void updateProgress(long duration, long position) {
        // Duration is stored even when the update is skipped; the bar stays still while the user
        // drags and nothing is drawn without a seek bar.
        totalDuration = duration;
        if (totalDuration <= 0 || isSeeking || seekBar == null)
            return;

        currentPosition = position;
        // totalDuration is already known to be positive here, so only a negative position resets
        // the bar to 0.
        if (totalDuration <= 0 || currentPosition < 0) {
            seekBar.setProgress(0);
            return;
        }

        String strPlay = FormatUtils.formatDurationMillis(currentPosition);
        String strTotal = FormatUtils.formatDurationMillis(totalDuration);
        ViewUtils.setText(timeText, strPlay + " | " + strTotal);
        // The multiplication happens in long before the division; for example position 45000 with
        // duration 180000 gives 45000*200/180000 = 50, a quarter of the bar.
        int newPosition = (int) (currentPosition * seekMax / totalDuration);

        seekBar.setProgress(newPosition);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_pause_btn:
                // Nothing to play until setPlayInfo has supplied an item.
                if (null == playInfo) {
                    return;
                }

                if (isLoading) {
                    PlayerManager.getInstance(activity).pause();
                    return;
                }
                // Builds a fresh node whose description carries the item's path and whose loaded
                // flag is set, places it in a one-item list with a parent tagged "testplay", and
                // starts at index 0.
                MediaNode node = new MediaNode();
                node.description = playInfo.path;
                node.loaded = true;
                FilterableList<MediaNode> nodes = new FilterableList<MediaNode>();
                nodes.add(node);
                MediaNode parent = new MediaNode();
                parent.frmPath = "testplay";
                PlayDispatcher.getInstance(activity).playChapter(nodes, parent, 0);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, such as by updateProgress, is ignored; only user drags with a
        // known duration update the label.
        if (totalDuration <= 0 || !fromUser)
            return;

        if (isSeeking) {
            // Shows the time under the thumb; for example progress 100 with duration 180000 gives
            // 90000, shown against 180000.
            long pos = progress * totalDuration / seekMax;
            timeText.setText(formatTime(pos));
        } else if (currentPosition > 0) {
            // For a user change outside tracking, the label keeps showing the last playback
            // position.
            timeText.setText(formatTime(currentPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // UiConfig.checkInterval, keyed by "onStopTrackingTouch" with 1000L, decides whether this
        // release sends a seek; when it returns false no seek is sent.
        if (UiConfig.checkInterval("onStopTrackingTouch", 1000L)) {
            int progress = seekBar.getProgress();
            // Same scale as the bar: progress 50 of 200 with duration 180000 gives 45000.
            int pos = (int) (progress * totalDuration / seekMax);
            sendSeekBroadcast(pos);
        }
        // Cleared whether or not a seek was sent, so player updates move the bar again.
        isSeeking = false;
    }

    private void sendSeekBroadcast(int pos) {
        // Announces the seek as a broadcast carrying local=false and the target position under
        // pos, instead of calling a player directly.
        Intent intent = new Intent("melnodex.child.story.seek");
        intent.putExtra("local", false);
        intent.putExtra("pos", pos);
        activity.sendBroadcast(intent);
    }

    public void setPlayInfo(LocalMediaItem playInfo) {
        // The current player is stopped before the new item is stored, and isLoading is cleared so
        // the next tap starts playback instead of pausing.
        PlayerManager.getInstance(activity).stop();
        this.playInfo = playInfo;
        isLoading = false;
    }
}
