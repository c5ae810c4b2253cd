package com.weltero.mime;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.weltero.mime";
  public static final String BUILD_TYPE = "release";
  /**
   * Current flavor: releaseEnv
   */
  public static final String FLAVOR = "releaseEnv";
  public static final Boolean isRelease = true;

  public static final String BASE_URL = "https://service.example/api/mobile/";

  public static final String IMAGE_PREFIX = "https://service.example/api/";
  public static final String BASE_PREFIX_URL = "https://service.example/api/";

  public static final String BASE_H5_URL = "https://service.example/h5/";
}
