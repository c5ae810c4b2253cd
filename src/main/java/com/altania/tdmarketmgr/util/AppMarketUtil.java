/*
 * Lazily holds one shared instance. makeUnloadInfo takes a TdWifiUpdateAppInfo, a string and an
 * int and returns an untyped object.
 */
package com.altania.tdmarketmgr.util;

public class AppMarketUtil {
    private static AppMarketUtil sInstance;

    public static synchronized AppMarketUtil getInstance() {
        if (sInstance == null) {
            sInstance = new AppMarketUtil();
        }
        return sInstance;
    }

    public Object makeUnloadInfo(com.altania.tdmarketmgr.datatype.TdWifiUpdateAppInfo tdWifiUpdateAppInfo, String text1, int value2) {
        return null;
    }

}
