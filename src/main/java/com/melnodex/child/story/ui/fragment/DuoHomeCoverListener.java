/*
 * Handles the home header widget's load result. A node tagged "1" makes the widget's view replace
 * the current header content in headerLayout; any other tag keeps the existing content visible.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.melnodex.child.story.data.MediaNode;
import com.melnodex.child.story.ui.view.HeaderWidget;

class DuoHomeCoverListener implements HeaderWidget.Listener {

    final DuoHomeListViewFrg frag;

    DuoHomeCoverListener(DuoHomeListViewFrg frg) {
        frag = frg;
    }

    @Override
    public void onLoaded(MediaNode node) {
        if ("1".equals(node.tag)) {
            // The old content must be hidden before the next line overwrites headerContentView, or
            // the fragment would lose its reference to it.
            frag.setHeaderVisible(frag.headerContentView, false);
            View view = frag.headerWidget.getView();
            frag.headerContentView = frag.headerWidget.getContentView();
            // Added at full width and wrapped height. Each "1" load adds the view again.
            frag.headerLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            frag.headerLayout.setVisibility(View.VISIBLE);
        } else {
            frag.setHeaderVisible(frag.headerContentView, true);
        }
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onViewAdded(View widget) {

    }

}
