package com.huawei.haf.common.log;

import android.util.Log;

/**
 * Stand-in for the Huawei framework's log facade: joins the message parts and writes them to
 * logcat.
 */
public class LogUtil {
    public static void i(String tag, Object... messages) {
        Log.i(tag, join(messages));
    }

    public static void e(String tag, Object... messages) {
        Log.e(tag, join(messages));
    }

    private static String join(Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
        }
        return builder.toString();
    }
}
