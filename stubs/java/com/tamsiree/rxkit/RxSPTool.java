// Replacement of RxTool's RxKit RxSPTool (com.tamsiree.rxkit), written for this project: only the members the app calls.
package com.tamsiree.rxkit;

import android.content.Context;
import android.content.SharedPreferences;

public final class RxSPTool {
    private static final String NAME = "RxSPTool";

    private RxSPTool() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Returns null when nothing is stored under key. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
