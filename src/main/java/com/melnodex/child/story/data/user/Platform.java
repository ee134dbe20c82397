/*
 * Maps a login platform between three forms: a numeric code, a lowercase name and the matching
 * social-SDK SHARE_MEDIA value.
 */
package com.melnodex.child.story.data.user;

import com.melnodex.common.util.StringUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The numeric code is used in parcels, and by fromJson when the name is not known. The lowercase
 * name ("unknown", "qq", "wx") is used in toString JSON, fromJson and updateFromJson.
 */
public enum Platform {
    UNKNWON(0), QQ(1), WEIXIN(2);
    private int code = 0;

    private Platform(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null, not UNKNWON, for any code other than 0, 1 or 2.
     */
    public static Platform fromCode(int code) {
        Platform val = null;
        switch (code) {
            case 0:
                val = UNKNWON;
                break;
            case 1:
                val = QQ;
                break;
            case 2:
                val = WEIXIN;
                break;
        }

        return val;
    }

    public String toString() {
        String type = "unknown";
        switch (code) {
            case 0:
                type = "unknown";
                break;
            case 1:
                type = "qq";
                break;
            case 2:
                type = "wx";
                break;
        }
        return type;
    }

    /**
     * Case-insensitive: "QQ" and "Wx" also match. Empty or unrecognised names give UNKNWON, never
     * null.
     */
    public static Platform fromName(String name) {
        Platform val = UNKNWON;
        if (StringUtils.isEmpty(name)) {
            return val;
        }
        String pname = name.toLowerCase();
        if (pname.equals("qq")) {
            val = QQ;
        } else if (pname.equals("wx")) {
            val = WEIXIN;
        }
        return val;
    }

    /**
     * Any media other than QQ and WEIXIN maps to UNKNWON.
     */
    public static Platform fromShareMedia(SHARE_MEDIA media) {
        Platform p = UNKNWON;
        switch (media) {
            case QQ:
                p = QQ;
                break;
            case WEIXIN:
                p = WEIXIN;
                break;
        }
        return p;
    }

    /**
     * UNKNWON maps to null, because it has no SHARE_MEDIA counterpart.
     */
    public SHARE_MEDIA toShareMedia() {
        SHARE_MEDIA val = null;
        switch (code) {
            case 0:
                val = null;
                break;
            case 1:
                val = SHARE_MEDIA.QQ;
                break;
            case 2:
                val = SHARE_MEDIA.WEIXIN;
                break;
        }
        return val;
    }
}
