/*
 * Turns the stock SeekBar on its side. The base class is given width and height swapped, so it
 * measures and lays out a horizontal track along the view's height, and the canvas is rotated
 * before it draws. Touches are handled here instead: the finger's height becomes progress, and the
 * listener kept in this class is called.
 */
package com.melnodex.child.story.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A seek bar standing upright: the bottom is 0 and the top is the maximum.
 */
public class VerticalSeekBar extends SeekBar {

    /**
     * Kept here and never passed to super, so onTouchEvent is its only caller.
     */
    private OnSeekBarChangeListener changeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener hears the user's drags; progress set in code is not reported.
     */
    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        changeListener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Swapped so the base class places the track and thumb along the height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // super measured with the specs swapped, so swapping its result back gives the upright
        // size.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // Rotating by -90 degrees about the origin leaves the drawing above the view. Shifting by
        // the height brings the track back into the view, with its start at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /**
     * Sets the progress and moves the thumb to it at once.
     */
    public synchronized void setProgressAndThumb(int progress) {
        setProgress(progress);
        // Re-running the size pass makes the base class place the thumb for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(this);
                }
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                // The finger's offset from the top of the track, clamped to 0..height, so dragging
                // past either end stops at the maximum or at 0.
                float y = Math.max(0, Math.min(height, event.getY() - getPaddingTop()));
                // Progress is measured from the bottom. With height 200, max 100 and y 50, it is
                // round(100 * 150 / 200) = 75. Math.max avoids dividing by zero when padding uses
                // up the whole height.
                int progress = Math.round(getMax() * (height - y) / Math.max(1, height));
                if (progress != getProgress()) {
                    setProgress(progress);
                    if (changeListener != null) {
                        changeListener.onProgressChanged(this, progress, true);
                    }
                }
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setPressed(false);
                    if (changeListener != null) {
                        changeListener.onStopTrackingTouch(this);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        // Every event is consumed, even when nothing changed, so the view keeps receiving the rest
        // of the gesture after ACTION_DOWN.
        return true;
    }
}
