/*
 * Task posted after a successful payment; when it runs, it navigates back with
 * FragmentNavigator.goBack().
 */
package com.melnodex.child.story.ui.fragment;

import com.melnodex.child.story.message.AsyncTask2;
import com.melnodex.child.story.ui.controller.FragmentNavigator;

class BuyVipWebSyncTask extends AsyncTask2.EventObserverAdapter {


    final BuyVipWebPayResultListener owner;

    BuyVipWebSyncTask(BuyVipWebPayResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        FragmentNavigator.goBack();
    }
}
