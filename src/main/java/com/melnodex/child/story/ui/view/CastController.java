/*
 * Drives the cast panel for DLNA playback. show resets the panel, registers itself as
 * DLNAManager's transport listener, sends the player's current video (by an encoded local path
 * when its download exists, otherwise as the media itself) and starts a poll timer whose ticks ask
 * for position and transport state. Replies arrive through onPosition, onActionResult and
 * onTransportState, which post view updates to the UI thread; a successful START then plays and
 * seeks to the phone's position. hide only stops the polling, while release also unregisters the
 * listener.
 */
package com.melnodex.child.story.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnodex.common.util.CountDownTimer2;
import com.melnodex.child.story.R;
import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.data.codec.FormatUtils;
import com.melnodex.child.story.data.config.FavoriteManager;
import com.melnodex.child.story.data.config.DataPathProvider;
import com.melnodex.child.story.dlna.DLNAManager;
import com.melnodex.child.story.dlna.control.AVTransportController;
import com.melnodex.child.story.media.player.PlayerFactory;
import com.melnodex.child.story.ui.view.video.VideoPlayerController;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.fourthline.cling.support.model.TransportState;

/**
 * The cast panel over the player: it sends the current video to the chosen renderer, then shows
 * the renderer's position and passes play, pause and seek on to it.
 */
public class CastController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        AVTransportController.TransportListener, CountDownTimer2.TickListener {
    private static final int POLL_INTERVAL = 1000;

    private final Activity activity;
    private final VideoPlayerController controller;
    private final View rootView;
    private final TextView deviceText;
    private final TextView timeText;
    private final ImageView playButton;
    private final SeekBar progressBar;
    private final CountDownTimer2 pollTimer = new CountDownTimer2(this);
    /**
     * Phone position in ms to continue from; applied only when the START result comes back.
     */
    private int startPosition = 0;
    /**
     * Renderer's total length as last reported to onPosition; it stays 0 until then, and while it
     * is 0 dragging the bar seeks nothing.
     */
    private int duration = 0;
    /**
     * True while the user drags the bar, so polled positions don't move the thumb under the
     * finger.
     */
    private boolean tracking = false;

    public CastController(Activity activity, VideoPlayerController controller, View castView) {
        this.activity = activity;
        this.controller = controller;
        rootView = castView;
        deviceText = (TextView) castView.findViewById(R.id.cast_device_name);
        timeText = (TextView) castView.findViewById(R.id.cast_time);
        playButton = (ImageView) castView.findViewById(R.id.cast_btn_play);
        progressBar = (SeekBar) castView.findViewById(R.id.cast_progress);
        playButton.setOnClickListener(this);
        castView.findViewById(R.id.cast_btn_exit).setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Sends the current video; the renderer goes on from position (ms) once it has it.
     */
    public void show(int position) {
        // Both are reset first, so values from an earlier cast can't affect this one's seeks or
        // its START handling.
        startPosition = position;
        duration = 0;
        rootView.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        timeText.setText("00:00/00:00");
        DLNAManager manager = DLNAManager.getInstance();
        if (manager.getSelectedDevice() != null) {
            deviceText.setText(manager.getSelectedDevice().getFriendlyName2());
        }
        // Registered before anything is sent, so this controller receives the results of the
        // commands below.
        manager.setTransportListener(this);
        MediaNode media = PlayerFactory.getPlayer().getCurrentVideo();
        if (media == null) {
            // With no current video nothing is sent and the poll is not started, although the
            // panel stays visible.
            return;
        }
        // Download path: the folder from DataPathProvider.getPath(2) plus tableId-orderIndex.mp4;
        // for example, tableId 12 and orderIndex 3 give 12-3.mp4.
        File local = new File(DataPathProvider.getPath(2) + media.tableId + "-" + media.orderIndex + ".mp4");
        if (FavoriteManager.getInstance().refreshDownloadedState(media) && local.exists()) {
            // A download is served to the renderer by the app's own server.
            try {
                // The whole absolute path is encoded as one segment behind a leading slash, so
                // "/sdcard/a.mp4" becomes "/%2Fsdcard%2Fa.mp4".
                manager.playMediaEncoded(media, "/" + URLEncoder.encode(local.getAbsolutePath(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java guarantees UTF-8 support, so this fallback to the plain playMedia path is
                // there only to satisfy the checked exception.
                manager.playMedia(media);
            }
        } else {
            manager.playMedia(media);
        }
        pollTimer.start(POLL_INTERVAL);
    }

    public void hide() {
        // Polling stops before the panel is hidden, but the transport listener stays registered
        // until release.
        pollTimer.cancel();
        rootView.setVisibility(View.GONE);
    }

    public void togglePlayPause() {
        DLNAManager.getInstance().togglePlayPause();
    }

    public void release() {
        pollTimer.cancel();
        DLNAManager.getInstance().setTransportListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cast_btn_play:
                togglePlayPause();
                break;
            case R.id.cast_btn_exit:
                DLNAManager.getInstance().stop();
                // Stops the renderer first, then tells the player controller that casting ended,
                // with toLocal set to true.
                controller.onCastDisconnected(true);
                break;
        }
    }

    @Override
    public void onTick(CountDownTimer2 timer) {
        // Each tick asks for both position and state; the answers come back through onPosition and
        // onTransportState.
        DLNAManager.getInstance().queryPosition();
        DLNAManager.getInstance().queryTransportState();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        tracking = false;
        if (duration > 0) {
            // Maps the bar fraction to renderer time: with max 100, progress 25 and duration
            // 200000 ms it seeks to 50000 ms.
            DLNAManager.getInstance().seekTo((int) (1.0F * seekBar.getProgress() / seekBar.getMax() * duration));
        }
    }

    @Override
    public void onPosition(final int total, final int progress) {
        // View and field changes are posted with runOnUiThread, as this callback is not assumed to
        // run on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                duration = total;
                if (!tracking && total > 0) {
                    // Example: max 1000, progress 30000 of a total of 120000 ms gives 1000 * 30000
                    // / 120000 = 250.
                    progressBar.setProgress((int) (1.0F * progressBar.getMax() * progress / total));
                }
                timeText.setText(FormatUtils.formatMillisClock(progress) + "/" + FormatUtils.formatMillisClock(total));
            }
        });
    }

    @Override
    public void onActionResult(final AVTransportController.PlaybackAction action, final boolean result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a failed START is shown to the user; other failed commands change nothing.
                if (!result) {
                    if (action == AVTransportController.PlaybackAction.START) {
                        deviceText.setText(R.string.dlna_cast_failed);
                    }
                    return;
                }
                switch (action) {
                    case START:
                        // The renderer has the video: it plays from where the phone was.
                        DLNAManager.getInstance().play();
                        // A start position of 0 needs no seek, since playback already begins at
                        // the start.
                        if (startPosition > 0) {
                            DLNAManager.getInstance().seekTo(startPosition);
                        }
                        break;
                    case PLAY:
                        playButton.setImageResource(R.drawable.mv_pause);
                        break;
                    case PAUSE:
                    case STOP:
                        playButton.setImageResource(R.drawable.mv_play);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onTransportState(final TransportState state) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any state other than PLAYING, such as stopped or transitioning, shows the play
                // icon.
                playButton.setImageResource(state == TransportState.PLAYING ? R.drawable.mv_pause : R.drawable.mv_play);
            }
        });
    }
}
