/*
 * Empty subclass; all WeChat callback handling comes from WXCallbackActivity.
 */
package com.mx.renvovia.story.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
