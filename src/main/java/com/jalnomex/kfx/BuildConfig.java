package com.jalnomex.kfx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnomex.kfx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 705563026;
  public static final String VERSION_NAME = "2.5.382";
  public static final String BASE_URL = "http://www.sample-host.example/app/";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final boolean ENABLE_BETA = false;
  public static final boolean ENABLE_UPGRADE = true;
}
