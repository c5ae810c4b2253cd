// A plain stand-in of the YCBT wearable SDK (com.yucheng.ycbtsdk), written for this project: no
// watch is reachable here, so scans find nothing and every request answers "not connected".
package com.yucheng.ycbtsdk.bean;

public class ScanDeviceBean {
    private String deviceMac;
    private String deviceName;
    private int deviceRssi;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceRssi() {
        return deviceRssi;
    }

    public void setDeviceRssi(int deviceRssi) {
        this.deviceRssi = deviceRssi;
    }
}
