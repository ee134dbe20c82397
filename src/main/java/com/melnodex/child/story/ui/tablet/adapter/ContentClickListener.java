/*
 * Reports a row click to ContentListener.onItemClick with the item index fixed at bind time; with
 * no listener set, the click is ignored.
 */
package com.melnodex.child.story.ui.tablet.adapter;

import android.view.View;

class ContentClickListener implements View.OnClickListener{

    final ContentAdapter adapter;
    final int position;

    ContentClickListener(ContentAdapter adapter, int index) {
        this.adapter= adapter;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
