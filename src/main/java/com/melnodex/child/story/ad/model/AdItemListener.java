/*
 * Receives ads that an AdLoader has made ready, and its error codes.
 */
package com.melnodex.child.story.ad.model;

public interface AdItemListener {

    void onAdReady(AdItem ad);

    void onError(int error);

}
