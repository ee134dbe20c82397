/*
 * Contract for a paged view: set the current page and the page count, and register a listener that
 * is told of page changes.
 */
package com.melnodex.child.story.ui.fragment;

public interface PagerController {

    public interface OnPageChangeListener {
        void onPageChanged(PagerController pagerController, int x, int y, int oldX, int oldY);
    }

    void setOnPageChangeListener(OnPageChangeListener onPageChangeListener);

    void setPage(int page);

    void setPageCount(int count);
}
