/*
 * Reports a click on a row's download icon to ContentListener.onItemDownload with the item index
 * fixed at bind time; with no listener set, it does nothing.
 */
package com.melnodex.child.story.ui.tablet.adapter;

import android.view.View;

class ContentDownloadListener implements View.OnClickListener{

    final ContentAdapter adapter;
    final int position;

    ContentDownloadListener(ContentAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }

    @Override
    public void onClick(View downloadView) {
        if (adapter.listener != null) {
            adapter.listener.onItemDownload(position);
        }
    }
}
