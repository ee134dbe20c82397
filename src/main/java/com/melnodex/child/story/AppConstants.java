package com.melnodex.child.story;

/**
 * App离散的常量定义
 *
 */
public final class AppConstants {

    /**
     * 小米Push权限定义
     */
    public static final class MiPushPermission {
        /**
         * The full permission name is prefixed with the application id com.melnodex.child.story.
         */
        public static final String MIPUSH_RECEIVE = "com.melnodex.child.story.permission.MIPUSH_RECEIVE";
    }
}
