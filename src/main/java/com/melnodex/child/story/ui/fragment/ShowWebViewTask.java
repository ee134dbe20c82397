/*
 * Makes the web view of the client's fragment visible when the posted event runs, so showing it
 * can wait until the event fires.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.message.AsyncTask2;

class ShowWebViewTask extends AsyncTask2.EventObserverAdapter {
     final DuoWebViewClient wrapper;

    ShowWebViewTask(DuoWebViewClient client) {
        this.wrapper = client;
    }

    @Override
    public void onEvent() {
        wrapper.fragment.webView.setVisibility(View.VISIBLE);
    }
}
