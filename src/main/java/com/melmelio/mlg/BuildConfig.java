package com.melmelio.mlg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.melmelio.mlg";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "V20240805_69";
  public static final int VERSION_CODE = 67;
}
