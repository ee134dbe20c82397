/*
 * A lyric line view that first draws its text normally and then redraws the same text in the main
 * highlight colour. The redraw is clipped to a horizontal band, so only the part up to
 * highlightWidth appears sung.
 */
package com.gallavia.ksing.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;

import com.gallavia.ksing.R;
import com.gallavia.ksing.lyric.Sentence;

/**
 * 歌词行视图，按高亮宽度绘制已唱部分
 */
public class LyricTextView extends AppCompatTextView {


    public float 			highlightWidth;
    public Sentence.Position 			alignment	= Sentence.Position.RIGHT;
    public int userIconWidth;

    public LyricTextView(Context con) {
        super(con);
    }

    public void setUserIconWidth(int userSpace,int userIconWidth){
        // The stored offset is the sum of both arguments; onDraw starts the highlight band at this
        // x.
        this.userIconWidth=userSpace+userIconWidth;
    }
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highlightWidth > 0) {

            TextPaint paint = getPaint();
            paint.setColor(getContext().getResources().getColor(R.color.main_color_all));
            canvas.save();
            float right = userIconWidth+highlightWidth;
            // With userIconWidth 40 and highlightWidth 100, the clip spans x 40 to 140, so only
            // that slice of the redrawn text shows.
            canvas.clipRect(userIconWidth, 0, right,  getHeight());
            canvas.drawText(getText().toString(), userIconWidth, this.getBaseline(), paint);

            canvas.restore();
        }
    }

}
