/*
 * Stand-in for the Youku cloud player SDK, which is not served: its switch for pre-roll ads.
 */
package com.youku.cloud.base;

public class UrlContainer {
    public static boolean SHOW_AD = true;
}
