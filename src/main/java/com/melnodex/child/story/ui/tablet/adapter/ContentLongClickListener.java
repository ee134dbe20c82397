/*
 * Reports a long press on a row to ContentListener.onItemLongClick with the item index fixed at
 * bind time.
 */
package com.melnodex.child.story.ui.tablet.adapter;

import android.view.View;

class ContentLongClickListener implements View.OnLongClickListener{

    final ContentAdapter adapter;
    final int position;

    ContentLongClickListener(ContentAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public boolean onLongClick(View v) {
        if(adapter.listener != null) {
            adapter.listener.onItemLongClick(position);
        }
        // Returns true even without a listener, which marks the long press as consumed so no
        // ordinary click follows.
        return true;
    }
}
