package com.melnodex.child.story.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.melnodex.ui.widget.UnScrollGridView;

/**
 * A grid that shows all its rows without scrolling (see {@link UnScrollGridView}).
 */
public class FixedGridView extends UnScrollGridView {

    public FixedGridView(Context context) {
        super(context);
    }

    public FixedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
