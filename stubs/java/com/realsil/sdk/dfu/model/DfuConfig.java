// A plain stand-in of the Realtek (realsil) DFU SDK, written for this project: no device is
// reachable here, so an OTA session reaches "ready" and then fails to connect.
package com.realsil.sdk.dfu.model;

public class DfuConfig {

    private String address;
    private String filePath;
    private BinParameters binParameters;
    private boolean sectionSizeCheckEnabled = true;
    private boolean versionCheckEnabled = true;
    private int otaWorkMode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setBinParameters(BinParameters binParameters) {
        this.binParameters = binParameters;
    }

    public boolean isSectionSizeCheckEnabled() {
        return sectionSizeCheckEnabled;
    }

    public void setSectionSizeCheckEnabled(boolean enabled) {
        sectionSizeCheckEnabled = enabled;
    }

    public boolean isVersionCheckEnabled() {
        return versionCheckEnabled;
    }

    public void setVersionCheckEnabled(boolean enabled) {
        versionCheckEnabled = enabled;
    }

    public void setOtaWorkMode(int mode) {
        otaWorkMode = mode;
    }
}
