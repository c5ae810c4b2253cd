package com.huawei.unitedevice.entity;

/**
 * Stand-in for a device of Huawei's united-device transport. No device is found or connected
 * here, so none is ever filled in: an instance has no identity, no device info and no
 * capability.
 */
public class UniteDevice {
    private String identify;

    private DeviceInfo deviceInfo;

    public String getIdentify() {
        return identify;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public boolean isSupportCapability(int capability) {
        return false;
    }
}
