package com.huawei.health.industry.service.logmodel.utils;

import android.util.Log;

import com.huawei.health.industry.service.manager.devicemanager.DeviceManager;

/**
 * Stand-in for the industry service's sender of command data to a Huawei device. No device is
 * connected here, so every device id is invalid and nothing is sent.
 */
public class DeviceDataSender {
    public static boolean isDeviceIdInvalid(String deviceId) {
        return deviceId == null || !DeviceManager.DeviceManagerHolder.INSTANCE.getDevices().containsKey(deviceId);
    }

    public static boolean sendData(byte[] data, String identify, int serviceId, int commandId) {
        Log.w("DeviceDataSender", "device not connected, data not sent");
        return false;
    }
}
