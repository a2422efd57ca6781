package com.garrolia.in;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "in.garrolia.daina";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Daina";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
