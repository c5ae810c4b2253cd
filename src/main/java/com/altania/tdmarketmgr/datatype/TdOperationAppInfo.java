package com.altania.tdmarketmgr.datatype;

public class TdOperationAppInfo {
    public String getAppPackageName() {
        return null;
    }

    public int getAppType() {
        return 0;
    }

    public static int getOperationType() {
        return 0;
    }

}
