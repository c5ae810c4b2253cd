package com.altania.wear;

/**
 * BuildConfig 配置类
 *
 */
public final class BuildConfig {
    /**
     * DEBUG
     */
    public static final boolean DEBUG = false;

    public static final boolean SDK_DEMO = false;

    /**
     * Wear 类
     */
    public static final String DIALOG_ACTIVITY = ".SearchReusltActivity";

    public static final boolean IS_ALTANIA_CAK_VERIFY = true;

    public static final boolean IS_BT_PREEMPTION = false;

        public static final String LIBRARY_PACKAGE_NAME = "com.altania.wear";

        public static final String BUILD_TYPE = "release";

    public static final boolean IS_AAR = true;

    public static final int BASE_SDK_VERSION = 1134;
}
