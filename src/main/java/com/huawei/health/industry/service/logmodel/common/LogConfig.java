package com.huawei.health.industry.service.logmodel.common;

import android.util.Log;

/**
 * 日志配置
 */
public class LogConfig {
    public static final String INDUSTRY_SOLUTION_LOG_TAG = "IndustrySolution";

    public static boolean sIsDebug;

    public static boolean isDebug() {
        return sIsDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }

    /**
     * On unless the tag is silenced on the phone (adb shell setprop log.tag.IndustrySolution SUPPRESS).
     */
    public static boolean isIndustrySolutionLogEnabled() {
        return Log.isLoggable(INDUSTRY_SOLUTION_LOG_TAG, Log.ERROR);
    }
}
