/*
 * Integer constants for converting between time units.
 */
package com.huawei.health.industry.service.constants;

/**
 * 时间常量
 */
public class TimeConstants {
    public static final int ONE_MINUTE_SECONDS = 60;
    /**
     * Equals 86400.
     */
    public static final int ONE_DAY_SECONDS = 24 * 60 * 60;
    public static final int DAY_PER_WEEK = 7;
    /**
     * Divide milliseconds by it to get seconds, e.g. 5000 / 1000 = 5.
     */
    public static final int MILL_SECOND_TO_SECOND = 1000;
    public static final int DEFAULT_TIME_LENGTH = 10;
    /**
     * Equals 3600.
     */
    public static final int SECONDS_IN_HOUR = 60 * 60;
    public static final int MINS_IN_HOUR = 60;
}
