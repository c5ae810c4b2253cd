/*
 * App name and package name for a Wi-Fi update, read through getters only.
 */
package com.altania.tdmarketmgr.datatype;

public class TdWifiUpdateAppInfo {
    private String appName;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
