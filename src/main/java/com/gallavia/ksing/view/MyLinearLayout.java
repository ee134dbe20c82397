/*
 * A LinearLayout that paints a marker icon and a marker background bitmap at a horizontal position
 * taken from a SeekBar's progress. setCoverPosition computes the position, loads both bitmaps on
 * first use and redraws. It then schedules a single delayed refresh task. onDraw paints the
 * bitmaps before the children are drawn.
 */
package com.gallavia.ksing.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.gallavia.ksing.R;
import com.gallavia.ksing.utils.Logger;

public class MyLinearLayout extends LinearLayout
{
    private Bitmap coverIcon;
    private float coverPosX;
    private int barHeight;
    Bitmap        markBackground;

    Handler handler  = new Handler();

    public MyLinearLayout(Context context)
    {
        super(context);
        // A ViewGroup skips onDraw by default; clearing this flag lets the marker drawing run.
        setWillNotDraw(false);
    }

    public MyLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @TargetApi(11)
    public void setCoverPosition(SeekBar bar, int progress)
    {
        barHeight = bar.getHeight();
        // The progress maps onto the padded width: progress 30 of 100, with width 400 and 10 px
        // padding on each side, gives 0.3 × 380 + 10 = 124.
        coverPosX = progress / (float) bar.getMax() * (getWidth() - getPaddingLeft() - getPaddingRight())
                + getPaddingLeft();
        if (coverIcon == null)
        {
            coverIcon = ((BitmapDrawable) getResources().getDrawable(R.drawable.mark_icon)).getBitmap();
        }

        if (markBackground == null)
        {
            markBackground = ((BitmapDrawable) getResources().getDrawable(R.drawable.mark_bg)).getBitmap();
        }
        invalidate();
        // Clearing every pending callback first means each call restarts the 3-second delay,
        // leaving only one LayoutRefreshTask pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new LayoutRefreshTask(this),3000);
    }





    @Override
    protected void onDraw(Canvas canvas)
    {

        super.onDraw(canvas);


        Logger.error("onDraw", "cover_pos_x = " + coverPosX);
        if (coverIcon != null)
        {
            canvas.drawBitmap(coverIcon, coverPosX, barHeight / 5, null);
        }

        if (markBackground != null)
        {
            // The background is centred on coverPosX, shifted right by 5 px, and drawn just below
            // the bar height.
            canvas.drawBitmap(markBackground, coverPosX - markBackground.getWidth() / 2 + 5, barHeight + barHeight / 5, null);
        }

    }
}
