/*
 * Describes a device by serial number, software version string and int type. Each field has a
 * plain getter and setter that store and return the value unchanged.
 */
package com.altania.datatype;

public class DataDeviceInfo {
    private String deviceSn;
    private String deviceSoftVersion;
    private int deviceType;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceSoftVersion() {
        return deviceSoftVersion;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceSn(String data) {
        this.deviceSn = data;
    }

    public void setDeviceSoftVersion(String data) {
        this.deviceSoftVersion = data;
    }

    public void setDeviceType(int value) {
        this.deviceType = value;
    }

}
