package com.allarex.game.crack.ttad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.allarex.game.crack.ttad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ttad";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.0.12";
  // Fields from product flavor: ttad
  public static final String AD_CODE_ID = "YOUR_AD_APP_ID";
  public static final Boolean BANNER_AD = Boolean.parseBoolean("false");
  public static final String BANNER_AD_ID = "920291665";
  public static final Boolean FULL_AD = Boolean.parseBoolean("false");
  public static final String FULL_AD_ID = "920291876";
  public static final Boolean INSERT_AD = Boolean.parseBoolean("false");
  public static final String INSERT_AD_ID = "920291593";
  public static final String[] PERMISSION_LIST = new String[0];
  public static final Boolean REWARD_AD = Boolean.parseBoolean("true");
  public static final String REWARD_AD_ID = "920291536";
  public static final Boolean SPLASH_AD = Boolean.parseBoolean("true");
  // Fields from default config.
  public static final int CHANNEL_ID = 12;
}
