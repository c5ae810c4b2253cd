/*
 * Null-tolerant emptiness test: null and a zero-length string count as empty, whitespace does not.
 */
package com.huawei.health.industry.secauth.utils;

/**
 * 字符串工具类
 */
public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
