// A plain stand-in of the JPush/JCore Android client, written for this project: the push service
// is not reached, so nothing is registered (the registration id is empty) and no message arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }
}
