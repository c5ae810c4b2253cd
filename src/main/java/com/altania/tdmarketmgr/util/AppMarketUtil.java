package com.altania.tdmarketmgr.util;

public class AppMarketUtil {
    public static com.altania.tdmarketmgr.util.AppMarketUtil getInstance() {
        return null;
    }

    public Object makeUnloadInfo(com.altania.tdmarketmgr.datatype.TdWifiUpdateAppInfo tdWifiUpdateAppInfo, String text1, int value2) {
        return null;
    }

}
