/*
 * Makes the fragment's web view visible when the observed AsyncTask2 event fires.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.message.AsyncTask2;

class BuyVipWebLoadListener extends AsyncTask2.EventObserverAdapter {

    final BuyVipWebFrg owner;

    BuyVipWebLoadListener(BuyVipWebFrg owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.webView.setVisibility(View.VISIBLE);
    }
}
