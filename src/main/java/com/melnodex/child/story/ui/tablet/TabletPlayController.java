/*
 * Drives the tablet play bar: title texts, a time label, a 0 to 200 seek bar, play/pause and
 * play-mode icons, and buttons that call the shared player or open popups. As a player listener,
 * it caches the playing node, duration and position from onPlayInfo, onDuration and onPosition,
 * and scales position into the seek bar. onSeek and onProgress feed the secondary bar. While the
 * user drags, the seeking flag keeps player updates from moving the thumb; on release, a seek
 * broadcast carrying the target position is sent. bindViews must run before callbacks arrive,
 * since the update methods use the bound views.
 */
package com.melnodex.child.story.ui.tablet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnodex.base.log.Logger;
import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.lyric.DrawLyricView;
import com.melnodex.child.story.media.PlaybackState;
import com.melnodex.child.story.media.PlayerCallbacks;
import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.ui.action.PlayerManager;
import com.melnodex.child.story.ui.action.SleepTimer;
import com.melnodex.child.story.ui.activity.MainActivity;
import com.melnodex.child.story.ui.util.UiConfig;
import com.melnodex.child.story.ui.tablet.popup.MorePopup;
import com.melnodex.child.story.ui.tablet.popup.PlayModePopup;
import com.melnodex.child.story.ui.tablet.popup.PlaylistPopup;
import com.melnodex.child.story.util.AppConstants;
import com.melnodex.ui.util.ViewUtils;
import com.melnodex.ui.widget.DuoImageView;

public class TabletPlayController
    implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlayerCallbacks.PlayEventListener {
    private static final String TAG = "TabletPlayControl";
    private TextView titleView;
    private TextView subtitleView;
    private TextView timeView;
    private SeekBar seekBar;
    private Activity activity;

    private DuoImageView playPauseButton;
    private DuoImageView playModeButton;

    /**
     * Track length and current position as last reported by the player; a duration of 0 or less
     * disables progress updates and drag previews.
     */
    private long duration;
    private long position;
    private MediaNode playingItem;

    /**
     * Seek bar scale: progress runs 0..200 whatever the track length.
     */
    private final int maxProgress = 200;

    private boolean buffering = false;
    /**
     * bufferPosition is the denominator for the secondary bar, set by onSeek and
     * updateSecondaryProgress; secondaryPosition is the numerator from onProgress.
     */
    private long bufferPosition = 0;
    private long secondaryPosition = 0;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch ends.
     */
    private boolean seeking;

    public TabletPlayController(Activity activity) {
        this.activity = activity;
    }

    public void bindViews(View root) {
        timeView = ViewUtils.findTextView(root, R.id.tablet_item_time);
        titleView = ViewUtils.findTextView(root, R.id.tablet_item_title);
        subtitleView = ViewUtils.findTextView(root, R.id.tablet_item_subtitle);
        seekBar = (SeekBar) root.findViewById(R.id.tablet_player_seekbar);
        seekBar.setMax(maxProgress);
        seekBar.setOnSeekBarChangeListener(this);
        playPauseButton = findButton(root, R.id.tablet_play_pause_btn);
        findButton(root, R.id.tablet_play_next_btn);
        findButton(root, R.id.tablet_playctr_more);
        findButton(root, R.id.tablet_play_pre_btn);
        findButton(root, R.id.tablet_play_list);
        playModeButton = findButton(root, R.id.tablet_lyric_playmode);
        // The lyric beside the play-mode button shows the playing track's line.
        ((DrawLyricView) root.findViewById(R.id.tablet_lyric_view)).setPanelVisible(true);
    }

    /**
     * Returns the found button or null, and wires this controller as its click listener only when
     * the button is found.
     */
    private DuoImageView findButton(View root, int res) {
        DuoImageView imageView = (DuoImageView) root.findViewById(res);
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        return imageView;
    }

    /**
     * Replaces the cached node, duration and position, then redraws the play icon and all titles,
     * including the play-mode icon via updateTitles.
     */
    @Override public void onPlayInfo(MediaNode node, long scaledProgress, long position, long duration, long totalLen,
                                     boolean isPlaying, boolean isLoadingLiveCover) {
        this.playingItem = node;
        this.duration = duration;
        this.position = position;

        updatePlayButton(isPlaying);
        updateTitles();
    }

    private void updateTitles() {
        // With no node, the labels fall back to fixed placeholder text and a zero time.
        if (playingItem == null) {
            ViewUtils.setText(titleView, "\u4e50\u5b9d\u5b9d\u513f\u6b4c");
            ViewUtils.setText(subtitleView, "\u4e50\u5b9d\u5b9d\u513f\u6b4c");
            ViewUtils.setText(timeView, "00:00 | 00:00");
        } else {
            ViewUtils.setText(titleView, playingItem.title);
            ViewUtils.setText(subtitleView, playingItem.subtitle);
            ViewUtils.setText(timeView, getTimeText());
        }

        updatePlayMode(PlaybackState.mPlayMode);
    }

    /**
     * Called through PlayControlCallback after a chapter loads, and directly from onReset.
     */
    final void resetProgress() {
        if (seekBar != null) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }
        ViewUtils.setText(timeView, "00:00 | 00:00");
    }

    private void updatePlayButton(boolean isPlaying) {
        if (playPauseButton != null) {
            if (isPlaying) {
                playPauseButton.setStatusImage("tablet_playctr_pause");
            } else {
                playPauseButton.setStatusImage("tablet_playctr_play");
            }
        }
    }

    /**
     * A sleep-timer stop count of 2, 5 or 10 takes precedence and shows its timer icon. Any other
     * count shows the circle icon when PlaybackState.mPlayMode is 0, and the single icon
     * otherwise. The choice reads PlaybackState.mPlayMode directly.
     */
    public void updatePlayMode(int mode) {
        switch (SleepTimer.getInstance().getStopCount()) {
            case 2:
                playModeButton.setImageResource(R.drawable.tablet_icon_stop_2_selected);
                break;
            case 5:
                playModeButton.setImageResource(R.drawable.tablet_icon_stop_5_selected);
                break;
            case 10:
                playModeButton.setImageResource(R.drawable.tablet_icon_stop_10_selected);
                break;
            default:
                if (PlaybackState.mPlayMode == 0) {
                    playModeButton.setImageResource(R.drawable.tablet_icon_play_mode_circle_selected);
                } else {
                    playModeButton.setImageResource(R.drawable.tablet_icon_play_mode_single_selected);
                }
                break;
        }
    }

    private String getTimeText() {
        return FormatUtils.formatDurationMillis(position) + " | " + FormatUtils.formatDurationMillis(duration);
    }

    /**
     * Like getTimeText, but with a given position; used for the drag preview.
     */
    private String formatTimeText(final long curPos) {
        return FormatUtils.formatDurationMillis(curPos) + " | " + FormatUtils.formatDurationMillis(duration);
    }

    @Override
    public void onBuffering(boolean isBuffering, int percentage, int half, int full) {
    }

    @Override
    public void onSeek(boolean isPickPlay, long pos) {
        // The seek target becomes the secondary bar's denominator until the next onSeek.
        bufferPosition = pos;
    }

    @Override
    public void onProgress(boolean isPickPlay, long secondary) {
        updateSecondaryProgress(bufferPosition, secondary);
    }

    @Override
    public void onDuration(boolean isPickPlay, long duration) {
        this.duration = duration;
    }

    @Override
    public void onPosition(boolean isPickPlay, long position) {
        updateProgress(duration, position);
    }

    @Override
    public void onChapterChanged(boolean isPickPlay, MediaNode node) {
        titleView.setText(node.title);
        subtitleView.setText(node.subtitle);
        timeView.setText("00:00 | 00:00");
    }

    @Override
    public void onChapterLoaded(boolean isPickPlay, MediaNode node, long curPos) {
        // The reset is posted through AsyncTask2 rather than done inline, so it runs when that
        // queue delivers the event.
        AsyncTask2.getInstance().post(new PlayControlCallback(this));
    }

    @Override
    public void onPlayStateChanged(boolean paused) {
        updatePlayButton(!paused);
    }

    @Override
    public void onPrepared(boolean isPickPlay) {

    }

    @Override
    public void onReset() {
        resetProgress();
    }

    /**
     * duration is stored before the guard, so it stays current even while the user drags. Example:
     * position 30000 of duration 120000 gives 30000 * 200 / 120000 = 50 on the bar.
     */
    public void updateProgress(long duration, long cPos) {
        this.duration = duration;
        if (this.duration <= 0 || seeking || seekBar == null) {
            return;
        }

        this.position = cPos;
        if (this.duration > 0 && this.position >= 0) {
            String strTime = FormatUtils.formatDurationMillis(this.position) + " | "
                + FormatUtils.formatDurationMillis(this.duration);
            ViewUtils.setText(timeView, strTime);
            int prgs = (int) (this.position * maxProgress / this.duration);
            seekBar.setProgress(prgs);
        } else {
            seekBar.setProgress(0);
        }
    }

    public void updateSecondaryProgress(long prePos, long cPos) {
        bufferPosition = prePos;
        secondaryPosition = cPos;
        if (bufferPosition > 0 && secondaryPosition >= 0) {
            // Equal values mean fully buffered and give 200; otherwise the ratio is scaled, e.g.
            // secondary 2000 of 8000 gives 200 * 2000 / 8000 = 50. A zero or negative
            // bufferPosition clears the bar.
            int prgs = bufferPosition == secondaryPosition ? maxProgress : (int) (maxProgress * secondaryPosition / bufferPosition);
            seekBar.setSecondaryProgress(prgs);
        } else {
            seekBar.setSecondaryProgress(0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tablet_play_list:
                // With no chapter list, a toast is shown instead of the playlist popup.
                if (PlaybackState.mChapterList == null || PlaybackState.mChapterList.size() == 0) {
                    ToastUtil.show("暂无播放内容");
                } else {
                    PlaylistPopup popup = PlaylistPopup.getInstance(activity);
                    popup.showAnchored(view);
                }
                break;
            case R.id.tablet_lyric_playmode:
                PlayModePopup playModePopup = PlayModePopup.getInstance(activity);
                playModePopup.showAnchored(view);
                break;
            case R.id.tablet_play_pause_btn:
                PlayerManager.getInstance(activity).togglePlay();
                break;
            case R.id.tablet_play_next_btn:
                PlayerManager.getInstance(activity).playNext();
                break;
            case R.id.tablet_play_pre_btn:
                PlayerManager.getInstance(activity).playPrevious();
                break;
            case R.id.tablet_playctr_more:
                MorePopup morePopup = MorePopup.getInstance(activity);
                morePopup.showAnchored(view);
                break;
        }
    }

    /**
     * Only user drags with a known duration change the label. While dragging, it previews the
     * target: progress 100 of duration 120000 shows 100 * 120000 / 200 = 60000. Otherwise it shows
     * the cached position when that is above 0.
     */
    @Override public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (duration <= 0 || !b) {
            return;
        }

        if (seeking) {
            long curPos = i * duration / maxProgress;
            timeView.setText(formatTimeText(curPos));
        } else {
            if (position > 0) {
                timeView.setText(formatTimeText(position));
            }
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    /**
     * The seek runs only when UiConfig.isFastClick for this key and a 1000 ms window returns true;
     * seeking is cleared in every case.
     */
    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        if (UiConfig.isFastClick("onStopTrackingTouch", 1000L)) {
            int prgs = seekBar.getProgress();
            int secencodeProgress = seekBar.getSecondaryProgress();

            // A target inside the secondary range is converted back to a position, e.g. progress
            // 50 of duration 120000 gives 30000. Each branch below sends pos and logs a different
            // debug tag.
            if (prgs < secencodeProgress) {
                long pos = (prgs * duration / maxProgress);
                if (secondaryPosition == bufferPosition) {
                    sendSeekBroadcast((int) pos);
                    Logger.debug(TAG, "sendSeekEvent 5");
                } else if (!buffering && (secencodeProgress - prgs) * bufferPosition / maxProgress <= AppConstants.BUFFER_PAUSE_LEN) {// 当前没有加载状态，直接调转
                    sendSeekBroadcast((int) pos);
                    Logger.debug(TAG, "sendSeekEvent 1");
                } else if (buffering && (secencodeProgress - prgs) * bufferPosition / maxProgress >= AppConstants.BUFFER_RESUME_LEN) {// 当前加载缓冲时 缓冲一定时间后跳转
                    sendSeekBroadcast((int) pos);
                    Logger.debug(TAG, "sendSeekEvent 2");
                } else {
                    sendSeekBroadcast((int) pos);
                    Logger.debug(TAG, "sendSeekEvent 3");
                }
            } else if (prgs == maxProgress) {
                sendSeekBroadcast((int) duration);
                Logger.debug(TAG, "sendSeekEvent 4");
            }
        }
        seeking = false;
    }


    private Context getContext() {
        // Falls back to MainActivity.Instance when no activity was given.
        return activity != null ? activity : MainActivity.Instance;
    }

    /**
     * Sends a broadcast with action melnodex.child.story.seek, the target in the "pos" extra, and
     * "local" set to false.
     */
    private void sendSeekBroadcast(int seekTo) {
        Intent intent = new Intent("melnodex.child.story.seek");
        intent.putExtra("local", false);
        intent.putExtra("pos", seekTo);
        getContext().sendBroadcast(intent);
    }

}
