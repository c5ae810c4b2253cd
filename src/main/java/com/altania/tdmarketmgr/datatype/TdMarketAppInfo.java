/*
 * Describes one market app's identity, version, size and install time. Every field has a setter
 * and all but appSize have a getter, so the size can be stored but not read back through this
 * class.
 */
package com.altania.tdmarketmgr.datatype;

public class TdMarketAppInfo {
    /**
     * The display name and, below, the version are plain Objects, so readers must cast them or
     * call toString themselves.
     */
    private Object appDisplayName;
    private int appInstallTime;
    private String appPackageName;
    private int appPackageType;
    private int appSize;
    private Object appVersion;
    /**
     * Kept apart from appVersion as an int, so numeric version checks don't depend on the untyped
     * version value.
     */
    private int appVersionCode;

    public Object getAppDisplayName() {
        return appDisplayName;
    }

    public int getAppInstallTime() {
        return appInstallTime;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getAppPackageType() {
        return appPackageType;
    }

    public Object getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppDisplayName(Object data) {
        this.appDisplayName = data;
    }

    public void setAppInstallTime(int value) {
        this.appInstallTime = value;
    }

    public void setAppPackageName(String data) {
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
