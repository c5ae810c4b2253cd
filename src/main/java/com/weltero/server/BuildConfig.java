package com.weltero.server;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.weltero.server";
  public static final boolean DEBUG = false;
  public static final Boolean isRelease = true;
  public static final String FLAVOR = "releaseEnv";
  public static final String BUILD_TYPE = "release";
  public static final String IMAGE_PREFIX = "https://app.example/api/";
  public static final String BASE_URL = "https://app.example/api/mobile/";
  public static final String BASE_PREFIX_URL = "https://app.example/api/";
  public static final String BASE_H5_URL = "https://app.example/h5/";
}
