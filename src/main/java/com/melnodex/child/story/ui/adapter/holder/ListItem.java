/*
 * Row template: copy yields a blank instance of the same kind, and createView inflates its layout
 * and fills that instance's view fields.
 */
package com.melnodex.child.story.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ListItem {

    ListItem copy();

    View createView(ViewGroup parent, LayoutInflater inflater);
}
