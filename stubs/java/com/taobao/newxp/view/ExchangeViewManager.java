/*
 * Stand-in for the Taobao/Umeng newxp exchange ad SDK, which is not served: the app wall. It has
 * no ads, so it places an empty view in the container.
 */
package com.taobao.newxp.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.newxp.controller.ExchangeDataService;

public class ExchangeViewManager {
    private final Context context;
    private final ExchangeDataService dataService;

    public ExchangeViewManager(Context context, ExchangeDataService dataService) {
        this.context = context;
        this.dataService = dataService;
    }

    public void addView(ViewGroup container, View header, View footer) {
        Log.d("ExchangeViewManager", "no ads for " + dataService);
        container.addView(new View(context));
    }
}
