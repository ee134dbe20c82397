/*
 * Handles a tap on one header grid cell by reading the adapter item at the captured position and
 * branching on its method value.
 */
package com.melnodex.child.story.ui.tablet.fragment;

import android.view.View;

import com.melnodex.core.util.ToastUtil;
import com.melnodex.child.story.data.MediaNode;

class ContentHeaderItemClickListener implements View.OnClickListener {

    final ContentHeader.ContentHeaderAdapter adapter;
    final int position;

    ContentHeaderItemClickListener(ContentHeader.ContentHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Method 16 plays the item directly, and 15 hands it to the header's onItemSelected.
        // Method 19 shows a fixed toast and calls the adapter's onItemClick hook. Any other value
        // toasts the number itself.
        MediaNode item = this.adapter.items.get(this.position);
        if (item != null) {
            if (item.method == 16) {
                this.adapter.playItem(this.position);
            } else if (item.method == 15) {
                this.adapter.getHeader().onItemSelected(item);
            } else if (item.method == 19) {
                ToastUtil.show("绘本");
                this.adapter.onItemClick(this.position);
            } else {
                ToastUtil.show("" + item.method);
            }
        }
    }
}
