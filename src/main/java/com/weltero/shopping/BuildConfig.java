package com.weltero.shopping;

public final class BuildConfig {
  /**
   * 基本地址
   */
  public static final String BASE_URL = "https://backend.example/api/mobile/";

  /**
   * 图片地址前缀
   */
  public static final String IMAGE_PREFIX = "https://backend.example/api/";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.weltero.shopping";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "releaseEnv";

  /**
   * H5地址
   */
  public static final String BASE_H5_URL = "https://backend.example/h5/";

  public static final String BASE_PREFIX_URL = "https://backend.example/api/";

  /**
   * 是否是正式版
   */
  public static final Boolean isRelease = true;
}
