/*
 * Lists the supported payment channels with their wire strings; fromValue maps a string back to a
 * constant and returns null for empty or unknown input, and toString returns the wire string, so
 * concatenation and logging use it.
 */
package com.melnodex.child.story.pay.common;

import com.melnodex.common.util.StringUtils;

/**
 * Payment supplier
 */
public enum PayChannel {
    Ali("ali"),
    Wx("wx"),
    OPPO_WX("oppo_wx"),
    OPPO_ALI("oppo_ali");


    private String value;

    PayChannel(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive; for example "Ali" gives null, and only "ali" gives
     * Ali.
     */
    public static PayChannel fromValue(String value) {
        PayChannel channel = null;
        if(!StringUtils.isEmpty(value)) {
            if(value.equals("ali")) {
                channel = Ali;
            } else if(value.equals("wx")) {
                channel = Wx;
            } else if(value.equals("oppo_wx")) {
                channel = OPPO_WX;
            } else if(value.equals("oppo_ali")) {
                channel = OPPO_ALI;
            }
        }
        return channel;
    }

    @Override
    public String toString() {
        return value;
    }
}
