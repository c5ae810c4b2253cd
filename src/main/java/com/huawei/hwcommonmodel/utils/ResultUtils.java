package com.huawei.hwcommonmodel.utils;

/**
 * Result helper
 */
public class ResultUtils {
    /**
     * Passes a value through unchanged, so getters and setters hand on what they were given.
     */
    public static <T> T commonFunc(T value) {
        return value;
    }
}
