/*
 * Retries a failed page load when the error footer is tapped.
 */
package com.melnodex.child.story.ui.tablet.adapter;

import android.view.View;

class LoadRetryListener implements View.OnClickListener {

    final ContentAdapter adapter;
    final ContentAdapter.LoadMoreHolder holder;

    LoadRetryListener(ContentAdapter adapter, ContentAdapter.LoadMoreHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Setting loading first stops a footer rebind during the request from calling onLoadMore
        // again. Clearing loadFailed lets the next bind show loading instead of the error.
        adapter.loading = true;
        adapter.loadFailed = false;
        if(adapter.listener != null) adapter.listener.onLoadMore();
        holder.showLoading();
    }
}
