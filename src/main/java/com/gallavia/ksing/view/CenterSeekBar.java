/*
 * A seek bar whose fill grows outward from the centre toward the thumb, instead of from the left
 * end. addFloatLine hides the bar's own progress drawable. It then adds two views to the
 * RelativeLayout parent, both centred, 2dp tall and lineWidth wide: a static track image and a
 * container holding floatLineView. updateFloatLine sizes and anchors floatLineView from a progress
 * value. setProgress calls it directly once the overlay exists and otherwise posts a deferred
 * task. onAttachedToWindow posts a task while floatLineView is still null.
 */
package com.gallavia.ksing.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallavia.ksing.R;
import com.gallavia.ksing.utils.Logger;
import com.gallavia.ksing.utils.ScreenUtils;

public class CenterSeekBar extends AppCompatSeekBar {
    /**
     * Length in pixels of both the static track and the float-bar container: the bar's own width
     * less 32dp. It is set by addFloatLine and is zero until then.
     */
    int  lineWidth;
    /**
     * Null until addFloatLine runs. setProgress and updateFloatLine treat it, together with its
     * layout params, as the sign that the overlay exists.
     */
    private ImageView floatLineView;

    public CenterSeekBar(Context context, @android.support.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Requires the parent to be a RelativeLayout and the bar to be laid out already, since
     * lineWidth comes from getWidth(). Indices 0 and 1 place the track and the float-bar container
     * beneath the parent's other children.
     */
    final void addFloatLine() {
        setProgressDrawable(new ColorDrawable(0)); // 去掉自带的线条
        RelativeLayout parent = (RelativeLayout) getParent();
        Logger.logResult("CenterSeekBar.getWidth:" + getWidth());
        Logger.logResult("CenterSeekBar.parent.getWidth:" + parent.getWidth());
        lineWidth = getWidth() - ScreenUtils.dip2px(getContext(), 32f);
        ImageView roundLine = new ImageView(getContext());
        roundLine.setImageResource(R.drawable.record_setting_line);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(lineWidth, ScreenUtils.dip2px(getContext(),
                2f));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(roundLine, 0, params);
        RelativeLayout floatLine = new RelativeLayout(getContext());

        params = new RelativeLayout.LayoutParams(lineWidth, ScreenUtils.dip2px(getContext(), 2f));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        parent.addView(floatLine, 1, params);

        floatLineView = new ImageView(getContext());
        RelativeLayout.LayoutParams floatLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        floatLine.addView(floatLineView, floatLayoutParams);
        if (getProgress() == getMax() / 2) {
            // 跟据滚动条的移动方向来更新浮动条,中间位置都是0
            updateFloatLine(getMax() / 2);
        } else {
            updateFloatLine(getProgress());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.logResult("floatLineView:" + floatLineView);
        if (floatLineView == null) {
            // Building is deferred through a posted task and happens only once: after the first
            // build, floatLineView stays non-null across later reattachments.
            post(new CenterSeekBarRunnable(this));
        }

    }

    @Override
    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener l) {
        // Every listener is wrapped together with this bar before registration, so the superclass
        // never holds the caller's listener directly.
        super.setOnSeekBarChangeListener(new SeekBarListenerProxy(this,l));
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        Logger.logResult("CenterSeekBar.setProgress:" + progress + "---floatLineView is null?" + (floatLineView ==
                null));
        // Until the overlay exists, the update is deferred by posting a task that carries this
        // progress value.
        if (floatLineView == null || floatLineView.getLayoutParams() == null) {
            post(new ProgressUpdateTask(this,progress));
        } else {
            updateFloatLine(progress);
        }
    }


    final void updateFloatLine(int progress) {
        if (floatLineView != null && floatLineView.getLayoutParams() != null) {
            // 当progress的值小于最大值的一半时向左缩并隐藏右边部份，大于一半时相反
            Logger.logResult("CenterSeekBar.setProgress:" + progress + "--------max:" + getMax());
            int max = getMax();
            // With max 100, progress 20 and lineWidth 300: count is 30, perWidth is 3.0 and width
            // is 90, so the bar covers 90 px left of centre. At progress 0 it reaches 150 px, half
            // the track.
            int count = Math.abs(max / 2 - progress); // 移动的范围
            int centreLineMarginLeftRight = lineWidth / 2; // 中间的间隔
            float perWidth = lineWidth * 1.0f / max;
            int width = (int) (count * perWidth); // 浮动条的宽度
            Logger.logResult("CenterSeekBar.count"+count+"--perWidth"+perWidth+"--width"+width);
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) floatLineView.getLayoutParams();

            // max / 2 uses integer division, so for an odd max such as 101 the centre is 50.
            int pos = progress < max / 2 ? -1 : progress > max / 2 ? 1 : 0;
            Logger.logResult("CenterSeekBar.pos:" + pos);
            switch (pos) {
                case -1:
                    // A right margin of half the track plus right alignment pins the bar's right
                    // edge to the centre, so the bar grows leftward.
                    ll.setMargins(0, 0, centreLineMarginLeftRight, 0);
                    // removeRule exists only from API 17; here it clears the opposite alignment
                    // left over from an earlier call.
                    if (Build.VERSION.SDK_INT >= 17) {
                        ll.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    }
                    ll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    floatLineView.setImageResource(R.drawable.seekbar_style_tonging_delay_progress_left);
                    ll.width = width;
                    break;
                case 0:
                    // At the centre the bar collapses to zero width.
                    ll.width = 0;
                    if (Build.VERSION.SDK_INT >= 17) {
                        ll.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ll.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    }
                    break;
                case 1:
                    // Mirror of the left case: the left edge sits at the centre and the bar grows
                    // rightward.
                    ll.setMargins(centreLineMarginLeftRight, 0, 0, 0);
                    if (Build.VERSION.SDK_INT >= 17) {
                        ll.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    }
                    ll.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    floatLineView.setImageResource(R.drawable.seekbar_style_tonging_delay_progress_right);
                    ll.width = width;
                    break;
            }
            // Reassigning the params makes the view request a new layout with the changed width,
            // margins and rules.
            floatLineView.setLayoutParams(ll);
        }
    }


}
