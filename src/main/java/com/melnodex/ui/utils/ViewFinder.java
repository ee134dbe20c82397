package com.melnodex.ui.utils;

import android.view.View;

/**
 * Looks up the views of one root view by id.
 */
public class ViewFinder {

    private final View rootView;

    public ViewFinder(View rootView) {
        this.rootView = rootView;
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }
}
