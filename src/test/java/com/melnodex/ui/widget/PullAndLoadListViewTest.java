/*
 * Robolectric test of PullAndLoadListView's load-more callback, counted across layout passes of a
 * two-row list. One setHasMore(true) gives exactly one call, however many layouts follow it.
 * setHasMore(false) stops further calls.
 */
package com.melnodex.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullAndLoadListViewTest {

    private int loads;

    /**
     * Measures at exactly 480x800 and lays out, so both rows fit and the end of the list is on
     * screen.
     */
    private void layout(PullAndLoadListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void asksOncePerPageWhileThereIsMore() {
        PullAndLoadListView list = new PullAndLoadListView(RuntimeEnvironment.getApplication());
        list.setOnLoadMoreListener(() -> loads++);
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        layout(list);
        // Without setHasMore(true), a layout that shows the end of the list asks for nothing.
        assertEquals(0, loads);

        list.setHasMore(true);
        layout(list);
        list.requestLayout();
        layout(list);
        // Two layout passes after one setHasMore(true) still count a single load.
        assertEquals(1, loads);

        list.setHasMore(true);
        list.requestLayout();
        layout(list);
        assertEquals(2, loads);

        list.setHasMore(false);
        list.requestLayout();
        layout(list);
        // After setHasMore(false), the count stays at 2.
        assertEquals(2, loads);
    }
}
