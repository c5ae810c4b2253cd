// A plain stand-in of the JPush/JCore Android client, written for this project: the push service
// is not reached, so nothing is registered (the registration id is empty) and no message arrives.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
