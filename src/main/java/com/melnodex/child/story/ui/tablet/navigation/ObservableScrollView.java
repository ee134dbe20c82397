/*
 * Extends ScrollView so that each scroll change the framework reports through onScrollChanged is
 * also forwarded, after the parent's own handling, to at most one listener of this class's own
 * interface.
 */
package com.melnodex.child.story.ui.tablet.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll offsets to one listener, also on API levels without
 * View.OnScrollChangeListener.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Single slot: setting a listener replaces the previous one, and null turns forwarding off.
     */
    private OnScrollChangedListener scrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads rather than overrides View.setOnScrollChangeListener because the parameter type
     * differs, so a platform listener set on this view is kept apart from this one.
     */
    public void setOnScrollChangeListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Calling super first keeps the framework's own scroll handling before the custom listener
        // runs.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
