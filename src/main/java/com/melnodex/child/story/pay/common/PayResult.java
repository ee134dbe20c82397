/*
 * Parses a payment result string of semicolon-separated key={value} fields, keeping resultStatus,
 * result and memo. The result field is split further into key=value pairs and turned into a
 * JSONObject, which verify sends to the server through ServerApi.verifyOrder. VerifyCallback and
 * VerifyErrorListener then handle the response and read resultStatus directly.
 */
package com.melnodex.child.story.pay.common;

import android.text.TextUtils;

import com.melnodex.child.story.api.ApiRequest;
import com.melnodex.child.story.api.RequestManager;
import com.melnodex.child.story.api.ServerApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 同步返回的结果必须放置到服务端进行验证
 */
public class PayResult {
    public enum PayStatus{
        NULL,
        OK,
        WAITING,
        FAILED
    }

    /**
     * Package-visible so VerifyCallback can read it without a getter.
     */
    String resultStatus;

    private String result;
    private String memo;

    private JSONObject resultJson;


    /**
     * Example: "resultStatus={9000};memo={};result={a=1}" sets resultStatus to "9000", memo to ""
     * and result to "a=1"; empty input leaves every field null.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult))
            return;

        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = extractField(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result=")) {
                result = extractField(resultParam, "result");
            }
            if (resultParam.startsWith("memo=")) {
                memo = extractField(resultParam, "memo");
            }
        }
        parseResultJson(result);
    }

    /**
     * Pairs without '=' are dropped and later duplicate keys overwrite earlier ones; with no
     * usable pair resultJson stays null.
     */
    private void parseResultJson(String resultString) {
        if (TextUtils.isEmpty(resultString)) {
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        String subjects[] = resultString.split("&");
        for (String subject : subjects) {
            int idx = subject.indexOf('=');
            if (idx != -1) {
                String key = subject.substring(0, idx);
                String value = subject.substring(idx + 1);
                int k = 0;
                // Removes one leading and one trailing double quote, so "\"abc\"" becomes abc.
                boolean sub = value.startsWith("\"");
                if(sub) {
                    k = 1;
                }
                int l = value.length();
                if(value.endsWith("\"")) {
                    --l;
                }
                if(k != 0 || l != value.length()) {
                    value = value.substring(k, l);
                }
                if("sign".equals(key)) {
                    try {
                        // Only the sign value is URL-encoded; for example ab+c becomes ab%2Bc.
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                map.put(key, value);
            }
        }
        if (map.size() > 0) {
            try {
                resultJson = new JSONObject(map);
            } catch (Exception e) {
            }
        }
    }

    public void verify(final PayResultListener listener) {
        // Without a parsed resultJson no request is sent and the listener is never called.
        if(resultJson != null) {
            ApiRequest request = ServerApi.verifyOrder(resultJson.toString());

            RequestManager.getInstance().sendRequest(request, null, false, new VerifyCallback(this, listener)
                    , new VerifyErrorListener(this), true);
        }
    }

    public interface PayResultListener {
        void onSuccess();

        void onFailure();
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={"
                + memo + "};result={" + result + "}";
    }

    /**
     * 取出 field={...} 中花括号内的内容
     */
    private String extractField(String rawResult, String field) {
        // Takes the text after "field={" up to the last '}', so nested braces inside the value are
        // kept.
        String target = field + "={";
        int start = rawResult.indexOf(target);
        String temp = rawResult.substring(start + target.length(),
                rawResult.length());
        return temp.substring(0, temp.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
