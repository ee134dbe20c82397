/*
 * Serializable holder for an item made of string fields and an isClose flag.
 */
package com.gallavia.ksing.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class GuangChang implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class Item implements Serializable {
        private static final long serialVersionUID = 1L;
        public String url, title, image, keywords, datatype, view_type, access_type, autoFocus, mContents;
        public boolean isClose;

        /**
         * An item can be shown when it leads somewhere.
         */
        public boolean isSupport() {
            // True for a closing item even without a url; otherwise only when url is non-empty.
            return isClose || !TextUtils.isEmpty(url);
        }
    }
}
