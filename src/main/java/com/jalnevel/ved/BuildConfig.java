package com.jalnevel.ved;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnevel.ved";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app_online";
  public static final int VERSION_CODE = 73;
  public static final String VERSION_NAME = "1.7.3";
  public static final boolean isDebug = false;
}
