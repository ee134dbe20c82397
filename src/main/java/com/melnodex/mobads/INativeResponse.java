package com.melnodex.mobads;

import android.content.Context;
import android.view.View;

/**
 * One loaded native ad, as the feed items show and click it.
 */
public interface INativeResponse {

    boolean isAdAvailable(Context context);

    void recordImpression(View view);

    void handleClick(View view);

    String getImageUrl();

    String getIconUrl();

    boolean isDownloadApp();

    String getDesc();

    String getTitle();
}
