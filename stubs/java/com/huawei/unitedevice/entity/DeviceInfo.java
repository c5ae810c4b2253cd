/*
 * Nothing here ever assigns a field, so each getter gives null, or 0 for the connect state, unlike
 * a description of a device that is actually connected.
 */
package com.huawei.unitedevice.entity;

/**
 * Stand-in for the description the united-device transport gives of a connected device.
 */
public class DeviceInfo {
    private String deviceName;

    private String deviceMac;

    private String wearEngineDeviceId;

    private String deviceSoftVersion;

    private String deviceSn;

    private int deviceConnectState;

    private String certMode;

    private String deviceMode;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getWearEngineDeviceId() {
        return wearEngineDeviceId;
    }

    public String getDeviceSoftVersion() {
        return deviceSoftVersion;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public int getDeviceConnectState() {
        return deviceConnectState;
    }

    public String getCertMode() {
        return certMode;
    }

    public String getDeviceMode() {
        return deviceMode;
    }
}
