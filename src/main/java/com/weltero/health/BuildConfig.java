package com.weltero.health;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.weltero.health";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "releaseEnv";
  public static final Boolean isRelease = true;
  public static final String BASE_H5_URL = "https://health.example/h5/";
  public static final String BASE_PREFIX_URL = "https://health.example/api/";
  public static final String BASE_URL = "https://health.example/api/mobile/";// 正式
  public static final String IMAGE_PREFIX = "https://health.example/api/";
}
