package com.weltero.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.weltero.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "releaseEnv";
  public static final Boolean isRelease = true;
}
