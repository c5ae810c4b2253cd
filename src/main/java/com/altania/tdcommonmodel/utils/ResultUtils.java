/*
 * Generic pass-through that returns its argument unchanged, null included.
 */
package com.altania.tdcommonmodel.utils;

public class ResultUtils {
    private ResultUtils() {
    }

    public static <T> T commonFunc(T value) {
        return value;
    }
}
