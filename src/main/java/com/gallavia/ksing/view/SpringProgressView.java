/*
 * Custom view that draws a pill-shaped progress bar: a grey rounded track with a three-colour
 * gradient fill over it, whose length is currentCount / maxCount of the measured width. onMeasure
 * stores width and height, and onDraw derives its geometry mostly from them. onDraw picks one of
 * three shapes by how far the fill reaches: a left-cap segment only, the left cap plus the body,
 * or both caps with the unfilled part of the right cap repainted grey. setCurrentCount clamps to
 * maxCount and redraws; setMaxCount does not redraw.
 */
package com.gallavia.ksing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.gallavia.ksing.R;

public class SpringProgressView extends View{

    /**
     * The three colours are spread evenly across the fill, because the gradient is built with null
     * positions.
     */
    private static final int[] GRADIENT_COLORS = {0xff5babe8, 0xffdb3f9d, 0xfff66370};

    /**
     * Measured size cached by onMeasure; onDraw lays the bar out from these values.
     */
    private int width;
    private int height;
    private Paint fillPaint;

    /**
     * Range of the bar. Since percent is currentCount / maxCount, maxCount must be set and
     * non-zero before drawing; otherwise the float division yields NaN or Infinity.
     */
    private float maxCount;
    private float currentCount;


    public SpringProgressView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init(context);
    }


    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public SpringProgressView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint rimPaint = new Paint();
        rimPaint.setColor(getResources().getColor(R.color.color_4A4A4A));


        fillPaint = new Paint();

        fillPaint.setAntiAlias(true);

        int curveSize = height / 2;//弧的大小
        // The radius is half the view height, which turns the track into a pill.
        int roundConner = getHeight() /2; //整体圆角的大小

        fillPaint.setColor(getResources().getColor(R.color.color_4A4A4A));
        // Grey track, inset 2 px on every side.
        canvas.drawRoundRect(new RectF(2, 2, width - 2, height - 2), roundConner, roundConner, fillPaint);
        float percent = currentCount / maxCount;//百分比
        // Fill length in px; for example, width 300 and 40 of 100 give 120.
        float startStepCount = width * percent;
        //当前值宽度
        //当前值显示去掉一个尖角的宽度以后需要绘制的长度
        float endStepCount =  startStepCount < (width - height/2) ? startStepCount : (width - height/2);
        // The body starts at the left cap's centre and ends at endStepCount. That end is capped at
        // width - height/2 so the body stops where the right cap begins. With height 30 and width
        // 300 the cap is at 285, and a length of 120 gives a body from 15 to 120.
        RectF fillRect = new RectF(height / 2, 3, endStepCount, height - 3);
        // Square of side height, inset 3 px, whose left half forms the left cap.
        RectF startRect = new RectF(3, 3, height, height - 3);
        //计算渐变的偏移率
        int colors[] = new int[3];
        System.arraycopy(GRADIENT_COLORS, 0, colors, 0, 3);
        float[] offsets = new float[3];
        offsets[0] = 0.0f;
        offsets[1] = (maxCount / 3)/currentCount;
        offsets[2] = 1.0f - (2 * offsets[0] );
        offsets[offsets.length - 1] = 1.0f;

        // The gradient spans only the filled length, so all three colours appear at any progress;
        // MIRROR reflects the gradient beyond that length.
        LinearGradient mShader = new LinearGradient(3, 3, (width - 3) *  percent, height - 3,
                colors, null, Shader.TileMode.MIRROR);
        fillPaint.setShader(mShader);

        // The fill reaches past the left cap's radius, for example more than 15 px when the height
        // is 30.
        if (width *  percent > height/2)
        {
            // Angles run clockwise from 3 o'clock, so starting at 90 and sweeping 180 fills the
            // left half of the disc.
            canvas.drawArc(startRect, 90, 180, true, fillPaint);
            if(width *  percent <= width - height /2) {

                // The fill has not reached the right cap yet, so only the body is drawn after the
                // left cap.
                canvas.drawRoundRect(fillRect, roundConner, 0, fillPaint);
            }
            //最大值处理
            else
            {
                canvas.drawRoundRect(fillRect, roundConner, 0, fillPaint);
                // Right-hand square of side height; arcs from 270 through 0 to 90 cover its right
                // half.
                RectF endRect = new RectF(width - height, 3, width - 3, height - 3);
                canvas.drawArc(endRect, 270, 180, false, fillPaint);
                // How far the fill enters the right cap, scaled to 0..1 of the cap radius. Width
                // 300, height 30 and length 292.5 give (15 + 292.5 - 300) * 2 / 30 = 0.5.
                float curValue = ((height / 2 + startStepCount) - width) *2.0f/height;
                // Repaints in grey the unfilled middle of the right cap, centred on 0 degrees. A
                // value of 0.5 gives start 315 and sweep 90; a value of 1 gives sweep 0, so the
                // cap stays fully coloured.
                canvas.drawArc(endRect, 270+90*curValue, 180-curValue*90*2, false, rimPaint);
            }
        }
        else
        {
            // The fill is shorter than the cap radius, so only a segment of the left circle
            // centred on 180 degrees is drawn. Length 9 and height 30 give 0.6, which means start
            // 126 and sweep 108.
            float curValue1 = 2.0f *startStepCount / height;
            canvas.drawArc(startRect, 180-(90*curValue1), curValue1*90*2, false, fillPaint);
        }

    }


    /**
     * Converts dp to px, rounding half away from zero; for example, density 1.5 and 15 dp give 23.
     */
    private int dp(int dp) {
        final DisplayMetrics m = getContext().getResources().getDisplayMetrics();
        final float px = m.density * dp;
        return (int) (dp >= 0 ? (px + 0.5f) : (px - 0.5f));
    }

    public void setMaxCount(float v) {
        maxCount = v;
    }

    /**
     * Only the upper bound is clamped, so a negative value is stored as is; set maxCount first,
     * since the clamp compares against it.
     */
    public void setCurrentCount(float v) {
        v = (v > maxCount ? maxCount : v);
        currentCount = v;
        invalidate();
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Width falls to 0 under UNSPECIFIED; EXACTLY and AT_MOST take the given size.
        if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST) {
            width = 0;
        }
        // Any mode other than EXACTLY sets the height to 15 dp, for example 45 px at density 3.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = dp(15);
        }
        setMeasuredDimension(width, height);
    }
}
