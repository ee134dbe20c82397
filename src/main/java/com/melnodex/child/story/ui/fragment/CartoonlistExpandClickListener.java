/*
 * Toggles a text view between a 4-line limit and a 1000-line limit on each click, tracking the
 * state in the fragment's firstLoad flag.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;
import android.widget.TextView;

class CartoonlistExpandClickListener implements View.OnClickListener {

    final CartoonlistFrg frag;

    CartoonlistExpandClickListener(CartoonlistFrg frg) {
        frag = frg;
    }

    @Override
    public void onClick(View v) {
        // The cast means this listener may only be attached to TextView instances.
        TextView t = (TextView) v;
        // For example, firstLoad true gives 4 lines and flips the flag to false; the next click
        // gives 1000 lines and sets it back to true.
        t.setMaxLines(frag.firstLoad ? 4 : 1000);
        frag.firstLoad = !frag.firstLoad;
    }
}
