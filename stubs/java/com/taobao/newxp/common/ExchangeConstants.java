/*
 * Stand-in for the Taobao/Umeng newxp exchange ad SDK, which is not served: its layout switches.
 */
package com.taobao.newxp.common;

public class ExchangeConstants {
    public static boolean CONTAINER_AUTOEXPANDED = true;
}
