package com.weltero.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "releaseEnv";
  public static final String BASE_PREFIX_URL = "https://app.example/api/";
  public static final String BASE_URL = "https://app.example/api/mobile/";
  public static final String BASE_H5_URL = "https://app.example/h5/";
  public static final Boolean isRelease = true;
  public static final String IMAGE_PREFIX = "https://app.example/api/";
}
