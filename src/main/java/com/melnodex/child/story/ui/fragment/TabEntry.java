/*
 * Pairs a tab's title with the fragment shown for it; both fields are public and mutable.
 */
package com.melnodex.child.story.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Tab标题和对应的fragment
 */
public class TabEntry {
    public String title;
    public Fragment fragment;

    public TabEntry(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
