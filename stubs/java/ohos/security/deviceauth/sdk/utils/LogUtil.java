package ohos.security.deviceauth.sdk.utils;

import android.util.Log;

/**
 * Stand-in for the device-auth SDK's log helper: writes the message to logcat.
 */
public class LogUtil {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
