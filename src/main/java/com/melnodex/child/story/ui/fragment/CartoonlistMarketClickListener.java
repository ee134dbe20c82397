/*
 * Opens the app market page for a fixed package name through NativeInteraction.OpenMarket, using
 * the fragment's host activity.
 */
package com.melnodex.child.story.ui.fragment;

import android.view.View;

import com.melnodex.child.story.thirdparty.cocos.NativeInteraction;

class CartoonlistMarketClickListener implements View.OnClickListener {

    final CartoonlistFrg frag;

    CartoonlistMarketClickListener(CartoonlistFrg frg) {
        frag = frg;
    }

    @Override
    public void onClick(View view) {
        NativeInteraction.OpenMarket(frag.getHostActivity(), "com.melnodex.duoduocartoon");
    }
}
