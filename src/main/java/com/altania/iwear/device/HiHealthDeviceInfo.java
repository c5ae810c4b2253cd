/*
 * Immutable record of a device's unique code, name and model. HiHealthData holds one as its source
 * device, which stays null until setSourceDevice is called.
 */
package com.altania.iwear.device;

public class HiHealthDeviceInfo {
    private final String deviceUniqueCode;
    private final String deviceName;
    private final String deviceModel;

    public HiHealthDeviceInfo(String deviceUniqueCode, String deviceName, String deviceModel) {
        this.deviceUniqueCode = deviceUniqueCode;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
    }

    public String getDeviceUniqueCode() {
        return deviceUniqueCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }
}
