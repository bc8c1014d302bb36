package com.allarex.game.crack;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.allarex.game.crack.ttad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ttad";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final int CHANNEL_ID = 12;
}
