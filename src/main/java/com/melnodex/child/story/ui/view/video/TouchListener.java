package com.melnodex.child.story.ui.view.video;

import android.view.MotionEvent;
import android.view.View;

import com.melnodex.child.story.R;
import com.melnodex.child.story.audio.AudioController;

/**
 * Feeds touches on the control layer to the gesture detector and shows the seek or volume hint
 * while a drag lasts; the seek is applied when the finger lifts.
 */
class TouchListener implements View.OnTouchListener {
    final VideoPlayerController controller;

    TouchListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        controller.gestureDetector.onTouchEvent(event);
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            controller.applySeekGesture();
            controller.touchHintLayout.setVisibility(View.GONE);
            controller.gestureMode = VideoPlayerController.GESTURE_PENDING;
            controller.seekOffsetSeconds = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (controller.gestureMode == VideoPlayerController.GESTURE_SEEK) {
                controller.touchHintLayout.setVisibility(View.VISIBLE);
                controller.touchIcon.setImageResource(controller.seekOffsetSeconds < 0
                        ? R.drawable.mv_touch_backward : R.drawable.mv_touch_forward);
                controller.touchText.setVisibility(View.VISIBLE);
                controller.touchText.setText(controller.formatProgressText(controller.seekOffsetSeconds));
                controller.touchVolumeBar.setVisibility(View.GONE);
            } else if (controller.gestureMode == VideoPlayerController.GESTURE_VOLUME) {
                AudioController audio = AudioController.getInstance(controller.activity);
                controller.touchHintLayout.setVisibility(View.VISIBLE);
                controller.touchIcon.setImageResource(R.drawable.mv_touch_volume);
                controller.touchText.setVisibility(View.GONE);
                controller.touchVolumeBar.setVisibility(View.VISIBLE);
                if (audio.getMaxVolume() != 0) {
                    controller.touchVolumeBar.setProgress(audio.getVolume() * 100 / audio.getMaxVolume());
                }
            }
        }
        return true;
    }
}
