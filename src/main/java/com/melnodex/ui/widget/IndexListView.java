package com.melnodex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list for long alphabetic lists: its fast-scroll thumb shows the section index when the
 * adapter is a {@link android.widget.SectionIndexer}.
 */
public class IndexListView extends ListView {

    public IndexListView(Context context) {
        super(context);
    }

    public IndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
