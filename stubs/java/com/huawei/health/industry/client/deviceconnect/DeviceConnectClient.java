package com.huawei.health.industry.client.deviceconnect;

import com.huawei.health.industry.client.callback.ServiceCallback;

/**
 * Stand-in for the industry client's scanning and connection of Huawei devices. No device is found
 * here: a scan starts (21) and finishes (22) with no device (20 would carry one), the device list
 * is empty, and a device named by id or mac does not exist (25).
 */
public class DeviceConnectClient {
    public static final int SUCCESS = 0;

    public static final int SCAN_STARTED = 21;

    public static final int SCAN_FINISHED = 22;

    public static final int DEVICE_NOT_EXIST = 25;

    public int registerConnectionStatusListener() {
        return SUCCESS;
    }

    public int unregisterConnectionStatusListener() {
        return SUCCESS;
    }

    public void scanDevice(String params, ServiceCallback callback) {
        callback.onResult(SCAN_STARTED, "");
        callback.onResult(SCAN_FINISHED, "");
    }

    public void stopScan(ServiceCallback callback) {
        callback.onResult(SUCCESS, "");
    }

    public void getDeviceList(ServiceCallback callback) {
        callback.onResult(SUCCESS, "[]");
    }

    public void addDevice(String params, ServiceCallback callback) {
        callback.onResult(DEVICE_NOT_EXIST, "device not found");
    }

    public void connectDevice(String deviceId, ServiceCallback callback) {
        callback.onResult(DEVICE_NOT_EXIST, "device not found");
    }

    public void disconnectDevice(String deviceId, ServiceCallback callback) {
        callback.onResult(DEVICE_NOT_EXIST, "device not found");
    }

    public void deleteDevice(String deviceId, ServiceCallback callback) {
        callback.onResult(DEVICE_NOT_EXIST, "device not found");
    }
}
