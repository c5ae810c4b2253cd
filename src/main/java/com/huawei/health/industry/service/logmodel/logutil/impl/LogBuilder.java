package com.huawei.health.industry.service.logmodel.logutil.impl;

/**
 * 日志拼接
 */
public class LogBuilder {
    public final StringBuilder headerBuilder = new StringBuilder(64);

    public StringBuilder messageBuilder = new StringBuilder(560);

    /**
     * Appends the value with two digits, or three for milliseconds, then the separator. For
     * example 7 with ":" gives "07:".
     */
    public void appendTimeField(StringBuilder builder, int value, String separator, boolean isMillis) {
        String digits = String.valueOf(value);
        for (int i = digits.length(); i < (isMillis ? 3 : 2); i++) {
            builder.append('0');
        }
        builder.append(digits).append(separator);
    }
}
