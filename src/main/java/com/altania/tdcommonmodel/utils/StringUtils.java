/*
 * Null-safe check for non-empty strings.
 */
package com.altania.tdcommonmodel.utils;

public class StringUtils {
    private StringUtils() {
    }

    /**
     * Whitespace counts as content, so " " gives true; only null and "" give false.
     */
    public static boolean isStrNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
