package com.melnodex.child.story;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melnodex.child.story";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 3880;
  public static final String VERSION_NAME = "3.8.8.0";
  public static final boolean OPPO_PAY = false;
  public static final boolean AD_SDK_AVALIBLE = true;
}
