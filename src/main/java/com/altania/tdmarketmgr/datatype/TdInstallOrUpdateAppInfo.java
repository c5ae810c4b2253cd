/*
 * Pairs an app package name with its install progress as an int, set and read through plain
 * accessors.
 */
package com.altania.tdmarketmgr.datatype;

public class TdInstallOrUpdateAppInfo {
    private int appInstallProgress;
    private String appPackageName;

    public int getAppInstallProgress() {
        return appInstallProgress;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppInstallProgress(int value) {
        this.appInstallProgress = value;
    }

    public void setAppPackageName(String data) {
        this.appPackageName = data;
    }

}
