/*
 * Connects a ContentHeader to a DuoModuleFragment. Selecting a header item, which the click
 * listener does for method 15, asks the fragment to show more videos for that item.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.app.Activity;
import android.view.View;

import com.melnodex.child.story.data.MediaNode;

class FragmentContentHeader extends ContentHeader {

    final DuoModuleFragment fragment;

    FragmentContentHeader(DuoModuleFragment fragment, View view, Activity activity) {
        super(view, activity);
        this.fragment = fragment;
    }

    @Override
    void onItemSelected(MediaNode item) {
        DuoModuleFragment.showMoreVideoAccess(this.fragment, item);
    }
}
