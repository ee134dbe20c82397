package com.melnodex.child.story.util;

/**
 * App keys of the share platforms. Placeholders: the real keys are not part of the source.
 */
public class ThirdPartyKeys {
    public static class WeiXin {
        public static final String APP_ID = "your_weixin_app_id";
        public static final String APP_SECRET = "your_weixin_app_secret";
    }

    public static class QQ {
        public static final String APP_ID = "your_qq_app_id";
        public static final String APP_KEY = "your_qq_app_key";
    }
}
