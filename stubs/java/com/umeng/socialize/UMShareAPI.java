/*
 * Stand-in for the Umeng share SDK, which is not served: no platform app ever answers, so there
 * are no results to finish.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UMShare", "onActivityResult " + requestCode + " " + resultCode);
    }
}
