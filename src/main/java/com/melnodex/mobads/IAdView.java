package com.melnodex.mobads;

import android.view.View;

/**
 * A banner ad, handed out as the view to place in an ad slot.
 */
public interface IAdView {

    View getAdView();
}
