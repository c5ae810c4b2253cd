/*
 * Logs through android.util.Log with one process-wide threshold. A call whose level is below
 * sLogLevel is dropped; otherwise its message parts are joined and printed under the tag.
 * changeLogLevel moves the threshold. The module, layer and error-code forms ignore those extra
 * arguments and log like d, i, w and e.
 */
package com.altania.tdlogsmodel;

import android.util.Log;

public class TdLogUtil {
    /**
     * Starts at VERBOSE, so every level prints until changeLogLevel is called.
     */
    private static int sLogLevel = Log.VERBOSE;

    private TdLogUtil() {
    }

    public static void changeLogLevel(String tag, boolean enable, int level) {
        // Disabling sets ASSERT, which is above ERROR, so all four print levels are dropped. For
        // example, enable=true with level=WARN keeps w and e but drops d and i.
        sLogLevel = enable ? level : Log.ASSERT;
        Log.i(tag, "changeLogLevel level = " + sLogLevel);
    }

    public static void d(String tag, Object... msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, Object... msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String tag, Object... msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, Object... msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void debug(String module, int layer, String tag, Object... msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void info(String module, int layer, String tag, Object... msg) {
        print(Log.INFO, tag, msg);
    }

    public static void warning(String module, int layer, String tag, Object... msg) {
        print(Log.WARN, tag, msg);
    }

    public static void error(String errorCode, String module, int layer, String tag, Object... msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int level, String tag, Object[] msg) {
        if (level < sLogLevel) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (msg != null) {
            for (Object item : msg) {
                // Parts are appended with no separator, so i(tag, "a = ", 5) logs "a = 5", and a
                // null part appends the text null.
                builder.append(item);
            }
        }
        Log.println(level, tag, builder.toString());
    }
}
