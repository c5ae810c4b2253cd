package com.huawei.health.industry.client.devicemanager;

import com.huawei.health.industry.client.callback.ServiceCallback;

/**
 * Stand-in for the industry client's queries and settings on a connected Huawei device. No device
 * is connected here, so each answers 7 (connect the device and retry).
 */
public class DeviceManageClient {
    public static final int DEVICE_NOT_CONNECTED = 7;

    public void query(String deviceId, String params, ServiceCallback callback) {
        callback.onResult(DEVICE_NOT_CONNECTED, "device not connected");
    }

    public void set(String deviceId, String params, ServiceCallback callback) {
        callback.onResult(DEVICE_NOT_CONNECTED, "device not connected");
    }
}
