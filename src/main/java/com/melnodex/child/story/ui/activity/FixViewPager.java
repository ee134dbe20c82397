package com.melnodex.child.story.ui.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.melnodex.base.log.Logger;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page-turn animation can be slowed down by a factor.
 */
public class FixViewPager extends ViewPager {
    private ScaledScroller scroller;

    public FixViewPager(Context context) {
        super(context);
        installScroller();
    }

    public FixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    /**
     * ViewPager keeps its scroller private, so the scaled one is put in its place.
     */
    private void installScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new ScaledScroller(getContext(), (Interpolator) interpolator.get(null));
            field.set(this, scroller);
        } catch (Exception e) {
            Logger.error("FixViewPager", e);
        }
    }

    /**
     * Multiplies the duration of every animated page change, e.g. 3.0 makes it three times slower.
     */
    public void setScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.factor = factor;
        }
    }

    private static class ScaledScroller extends Scroller {
        double factor = 1.0;

        ScaledScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
