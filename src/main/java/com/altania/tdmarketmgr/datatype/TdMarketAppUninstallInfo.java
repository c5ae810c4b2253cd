/*
 * Gathers an app's name, package, version and mode together with install, download, battery and
 * error status. It has setters only, so no value can be read back through this class.
 */
package com.altania.tdmarketmgr.datatype;

public class TdMarketAppUninstallInfo {
    private Object appName;
    private int batteryLevel;
    private int downloadProgress;
    private int errorCode;
    private int installStatus;
    /**
     * Several fields here, including modifyTime, packageMode, packageName and versionCode, are
     * untyped Objects and accept any value.
     */
    private Object modifyTime;
    private Object packageMode;
    private Object packageName;
    private int type;
    private Object version;
    private Object versionCode;

    public void setAppName(Object data) {
        this.appName = data;
    }

    public void setBatteryLevel(int value) {
        this.batteryLevel = value;
    }

    public void setDownloadProgress(int value) {
        this.downloadProgress = value;
    }

    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    public void setInstallStatus(int value) {
        this.installStatus = value;
    }

    public void setModifyTime(Object data) {
        this.modifyTime = data;
    }

    public void setPackageMode(Object data) {
        this.packageMode = data;
    }

    public void setPackageName(Object data) {
        this.packageName = data;
    }

    public void setType(int value) {
        this.type = value;
    }

    public void setVersion(Object data) {
        this.version = data;
    }

    public void setVersionCode(Object data) {
        this.versionCode = data;
    }

}
