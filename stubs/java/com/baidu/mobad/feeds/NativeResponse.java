/*
 * Stand-in for the Baidu mobads SDK, which is not served: one loaded native ad. The stand-in never
 * fills, so nothing implements it.
 */
package com.baidu.mobad.feeds;

import android.content.Context;
import android.view.View;

public interface NativeResponse {

    boolean isAdAvailable(Context context);

    void recordImpression(View view);

    void handleClick(View view);

    String getImageUrl();

    String getIconUrl();

    boolean isDownloadApp();

    String getDesc();

    String getTitle();
}
