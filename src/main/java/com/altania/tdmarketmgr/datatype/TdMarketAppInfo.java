package com.altania.tdmarketmgr.datatype;

public class TdMarketAppInfo {
    private Object appDisplayName;
    private int appInstallTime;
    private Object appPackageName;
    private int appPackageType;
    private int appSize;
    private Object appVersion;
    private int appVersionCode;

    public static Object getAppDisplayName() {
        return null;
    }

    public static int getAppInstallTime() {
        return 0;
    }

    public String getAppPackageName() {
        return null;
    }

    public static int getAppPackageType() {
        return 0;
    }

    public static Object getAppVersion() {
        return null;
    }

    public static int getAppVersionCode() {
        return 0;
    }

    public void setAppDisplayName(Object data) {
        this.appDisplayName = data;
    }

    public void setAppInstallTime(int value) {
        this.appInstallTime = value;
    }

    public void setAppPackageName(Object data) {
        this.appPackageName = data;
    }

    public void setAppPackageType(int value) {
        this.appPackageType = value;
    }

    public void setAppSize(int value) {
        this.appSize = value;
    }

    public void setAppVersion(Object data) {
        this.appVersion = data;
    }

    public void setAppVersionCode(int value) {
        this.appVersionCode = value;
    }

}
