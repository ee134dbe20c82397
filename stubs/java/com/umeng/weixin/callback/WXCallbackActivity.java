/*
 * Stand-in for the Umeng share SDK's WeChat callback activity, which is not served. No WeChat app
 * answers, so it has nothing to hand on and closes.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("UMShare", "WeChat callback: " + getIntent());
        finish();
    }
}
