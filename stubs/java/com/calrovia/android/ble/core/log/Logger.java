// A plain stand-in of the calrovia BLE scale SDK parts not in the tree, written for this
// project: no scale is reachable here, so searches find nothing and connects fail.
package com.calrovia.android.ble.core.log;

import android.util.Log;

import com.calrovia.android.ble.core.application.ApplicationContext;

public final class Logger {

    private static final String TAG = "calrovia-ble";

    private Logger() {
    }

    public static void i(LogChannel channel, String msg) {
        i(channel, null, msg);
    }

    public static void i(LogChannel channel, String mac, String msg) {
        if (Boolean.TRUE.equals(ApplicationContext.getParams("log"))) {
            Log.i(TAG, format(channel, mac, msg));
        }
    }

    public static void e(LogChannel channel, String msg) {
        e(channel, null, msg);
    }

    public static void e(LogChannel channel, String mac, String msg) {
        Log.e(TAG, format(channel, mac, msg));
    }

    private static String format(LogChannel channel, String mac, String msg) {
        return "[" + channel + (mac == null ? "" : " " + mac) + "] " + msg;
    }
}
