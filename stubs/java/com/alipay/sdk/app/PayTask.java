/*
 * Stand-in for the Alipay SDK, which is not served. Every payment answers "cancelled by the user"
 * (resultStatus 6001), so nothing is ever paid; only a test may set another answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    private static final String CANCELLED = "resultStatus={6001};result={};memo={用户取消}";
    private static String testResult;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        Log.d("PayTask", "pay " + orderInfo);
        return testResult != null ? testResult : CANCELLED;
    }

    /**
     * For tests only: the answer pay() gives from now on; null restores the cancelled answer.
     */
    public static void setResultForTest(String result) {
        testResult = result;
    }
}
