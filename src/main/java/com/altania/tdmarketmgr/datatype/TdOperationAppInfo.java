/*
 * Names an app by package and type for a market operation; every value is read-only through
 * getters.
 */
package com.altania.tdmarketmgr.datatype;

public class TdOperationAppInfo {
    private String appPackageName;
    private int appType;
    private static int operationType;

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getAppType() {
        return appType;
    }

    public static int getOperationType() {
        return operationType;
    }

}
